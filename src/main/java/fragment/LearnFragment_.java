/*
 * Wires a menu fragment to its arguments, singletons and views, then hands off to the hooks it
 * inherits. onCreate runs init_ before the base onCreate, so the mode argument, the application
 * instance and the adapter are set and afterInject has run first. onViewCreated then fires
 * onViewChanged, which looks up the menu list, routes item clicks to onItemClick and calls
 * afterViews. The view fields live from onCreateView to onDestroyView, and builder() puts the mode
 * into the arguments bundle.
 */
package fragment;

import adaptor.PracticeAdapter_;

import analytics.MyApplication_;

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

public final class LearnFragment_
    extends LearnFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by the builder's mode setter and injectFragmentArguments_, so both sides
     * must keep the same string.
     */
    public final static String MODE_ARG = "mode";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_, so registerOnViewChangedListener attaches
        // this fragment to its own notifier; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null once onDestroyView has cleared the root, so lookups before onCreateView or
        // after destruction yield no view.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating fragment_menu when the parent class supplies no view of its own.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_menu, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        menuListView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        app = MyApplication_.getInstance();
        adapter = PracticeAdapter_.getInstance_(getActivity());
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LearnFragment_.FragmentBuilder_ builder() {
        return new LearnFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        menuListView = hasViews.internalFindViewById(R.id.lv_menu);
        if (menuListView!= null) {
            menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked position is mapped back through the list's adapter, whose items
                    // must be LearnModel instances or the cast throws.
                    LearnFragment_.this.onItemClick((LearnModel) parent.getAdapter().getItem(position));
                }

            });
        }
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments or no mode key, mode keeps whatever value it already held.
        if (args_!= null) {
            if (args_.containsKey(MODE_ARG)) {
                mode = args_.getInt(MODE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, LearnFragment>
    {


        @Override
        public LearnFragment build() {
            LearnFragment_ fragment_ = new LearnFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public LearnFragment_.FragmentBuilder_ mode(int mode) {
            args.putInt(MODE_ARG, mode);
            return this;
        }

    }

}
