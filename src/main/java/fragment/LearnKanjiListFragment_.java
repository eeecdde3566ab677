/*
 * Attaches the kanji list fragment to its layout and loader. onCreate runs init_ before the base
 * onCreate, registering this fragment with its own notifier and fetching the loader; unlike its
 * siblings it takes no arguments and calls no afterInject. onViewCreated leads to onViewChanged,
 * which finds the RecyclerView and runs afterViews, by which time the loader is set.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.root.moko.R;

import loaders.LearnLoader_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LearnKanjiListFragment_
    extends LearnKanjiListFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap lasts only through init_, so the registration lands on this instance's
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // No view exists before onCreateView or after onDestroyView, so lookups then return null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // fragment_kanji_list is used when the parent class gives no view; it must hold
            // rv_kanji, which afterViews configures.
            contentView_ = inflater.inflate(R.layout.fragment_kanji_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        rvKanji = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dataLoader = LearnLoader_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LearnKanjiListFragment_.FragmentBuilder_ builder() {
        return new LearnKanjiListFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        rvKanji = hasViews.internalFindViewById(R.id.rv_kanji);
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, LearnKanjiListFragment>
    {


        @Override
        public LearnKanjiListFragment build() {
            // The builder has no setters, so the arguments bundle it attaches stays as the base
            // builder created it.
            LearnKanjiListFragment_ fragment_ = new LearnKanjiListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
