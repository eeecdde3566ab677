/*
 * Builds a kanji pager fragment from a parcelable model list and a start index, and binds it to
 * its layout. onCreate runs init_ before the base onCreate: arguments are read first, then the
 * loader is fetched, and only then afterInject runs, because that hook iterates models.
 * onViewCreated triggers onViewChanged, which finds the pager and calls afterViews; onDestroyView
 * drops the view references so lookups return null until the view is rebuilt.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.root.moko.R;

import java.util.ArrayList;

import loaders.LearnLoader_;

import models.KanjiModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LearnKanjiFragment_
    extends LearnKanjiFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Keys written by the builder and read back in injectFragmentArguments_; both sides must use
     * the same strings.
     */
    public final static String MODELS_ARG = "models";
    public final static String POSITION_ARG = "position";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current one while init_ registers the fragment, then
        // puts the prior notifier back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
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
            // Uses fragment_learning when the parent class returns no view; the layout must
            // contain view_pager for onViewChanged to find it.
            contentView_ = inflater.inflate(R.layout.fragment_learning, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        viewPager = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        dataLoader = LearnLoader_.getInstance_(getActivity());
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LearnKanjiFragment_.FragmentBuilder_ builder() {
        return new LearnKanjiFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        viewPager = hasViews.internalFindViewById(R.id.view_pager);
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Missing keys leave the fields untouched, so on a fresh instance models stays null
            // and position stays 0.
            if (args_.containsKey(MODELS_ARG)) {
                models = args_.getParcelableArrayList(MODELS_ARG);
            }
            if (args_.containsKey(POSITION_ARG)) {
                position = args_.getInt(POSITION_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, LearnKanjiFragment>
    {


        @Override
        public LearnKanjiFragment build() {
            // Each build creates a new fragment carrying the arguments collected by models and
            // position.
            LearnKanjiFragment_ fragment_ = new LearnKanjiFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public LearnKanjiFragment_.FragmentBuilder_ models(ArrayList<KanjiModel> models) {
            args.putParcelableArrayList(MODELS_ARG, models);
            return this;
        }

        public LearnKanjiFragment_.FragmentBuilder_ position(int position) {
            args.putInt(POSITION_ARG, position);
            return this;
        }

    }

}
