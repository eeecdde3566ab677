/*
 * Shows the kanji list returned by the loader in a vertical RecyclerView.
 */
package fragment;

import adaptor.LearnKanjiListAdapter;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import loaders.LearnLoader;

import models.KanjiModel;

public class LearnKanjiListFragment extends TitledFragment {
    protected RecyclerView rvKanji;
    protected LearnLoader dataLoader;

    private LearnKanjiListAdapter listAdapter;

    protected void afterViews() {
        // Runs each time the view is created, so the list is reloaded and a new adapter is built
        // whenever the fragment's view returns.
        ArrayList<KanjiModel> kanjiModels = dataLoader.loadKanji();

        // Tells the RecyclerView its own size does not depend on adapter contents, letting it skip
        // relayout when items change.
        rvKanji.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvKanji.setLayoutManager(layoutManager);
        rvKanji.setItemAnimator(new DefaultItemAnimator());

        listAdapter = new LearnKanjiListAdapter(getContext(), kanjiModels);
        rvKanji.setAdapter(listAdapter);
    }

    @Override
    public String getFragmentTitle() {
        return "Learn Kanji";
    }
}
