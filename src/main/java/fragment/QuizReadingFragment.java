/*
 * Shows a vertical list of reading-practice items loaded for the current mode. afterViews needs
 * rvReading already bound and mode already set. It configures the layout manager and animator,
 * loads the models through QuizLoader and hands them to a new adapter.
 */
package fragment;

import adaptor.QuizReadingListAdapter;

import analytics.MyApplication;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import loaders.QuizLoader;

import models.QuizReadingModel;
import models.QuizVisualModel;

public class QuizReadingFragment extends TitledFragment {
    int mode;
    protected RecyclerView rvReading;
    private List<QuizReadingModel> models;
    private QuizReadingListAdapter listAdapter;
    protected MyApplication app;
    protected QuizVisualModel model;

    @Override
    public String getFragmentTitle() {
        return "Reading Practice";
    }

    protected void afterViews() {
        // Tells the list its own size does not depend on adapter contents, so item changes need no
        // relayout of the list itself.
        rvReading.setHasFixedSize(true);

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvReading.setLayoutManager(llm);
        rvReading.setItemAnimator(new DefaultItemAnimator());

        // mode decides which reading models the loader returns, so it must be set before the view
        // is created.
        models = new QuizLoader().loadReadingModels(getContext(), mode);
        listAdapter = new QuizReadingListAdapter(getContext(), models);
        rvReading.setAdapter(listAdapter);
    }
}
