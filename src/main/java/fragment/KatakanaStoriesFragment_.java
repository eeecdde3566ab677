/*
 * Extends KatakanaStoriesFragment to supply the dependencies and view wiring it relies on. In
 * onCreate, init_ reads the mode argument, obtains the LearnAdapter_ instance and then runs
 * afterInject. Once the fragment_menu view exists, onViewChanged binds lv_menu, forwards row taps
 * to onItemClick and calls afterViews. The mode reaches the fragment only through the arguments
 * Bundle that FragmentBuilder_.mode fills.
 */
package fragment;

import adaptor.LearnAdapter_;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.root.moko.R;

import models.LearnModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class KatakanaStoriesFragment_
        extends KatakanaStoriesFragment
        implements HasViews, OnViewChangedListener {

    /**
     * The builder's mode() and injectFragmentArguments_ share this Bundle key, so both must use
     * the same string for the value to arrive.
     */
    public static final String MODE_ARG = "mode";
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null
                ? null
                : ((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(
                    R.layout.fragment_menu,
                    container,
                    false
            );
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        menuListView = null;
    }

    /**
     * Order matters here. afterInject calls adapter.setLearnMenus, so mode and adapter must be
     * assigned first, or it would run with a null adapter.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        adapter = LearnAdapter_.getInstance_(getActivity());
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // menuListView is found through the held content view. If it is missing, no click listener
        // is set, but afterViews still runs and uses it.
        menuListView = hasViews.internalFindViewById(R.id.lv_menu);
        if (menuListView != null) {
            menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The item is taken from whatever adapter the list reports and cast to
                    // LearnModel. Any other item type would throw ClassCastException.
                    KatakanaStoriesFragment_.this.onItemClick((LearnModel) parent.getAdapter().getItem(position));
                }
            });
        }
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments, or no mode key, mode keeps its field default of 0.
        if (args_ != null) {
            if (args_.containsKey(MODE_ARG)) {
                mode = args_.getInt(MODE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, KatakanaStoriesFragment> {

        @Override
        public KatakanaStoriesFragment build() {
            KatakanaStoriesFragment_ fragment_ = new KatakanaStoriesFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mode(int mode) {
            args.putInt(MODE_ARG, mode);
            return this;
        }
    }
}
