/*
 * Subclass of ChartFragment that injects the "mode" argument and a LearnAdapter_ instance, binds
 * the lv_menu list and forwards clicks to onItemClick. init_ runs inside onCreate before the base
 * call, so afterInject sees both mode and adapter already set. afterViews runs from onViewChanged,
 * which fires after onViewCreated once menuListView has been looked up. The builder stores mode in
 * the arguments bundle read back by injectFragmentArguments_.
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

public final class ChartFragment_ extends ChartFragment
        implements HasViews, OnViewChangedListener
{

    public final static String MODE_ARG = "mode";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in init_ land on this fragment's own notifier; the old
        // notifier is put back right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no content view is held, i.e. before creation or after destruction.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the base class wins; fragment_menu is only a fallback.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_menu, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Cleared so the list from a destroyed view is never reused; onViewChanged sets it again
        // for a new view.
        menuListView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // The adapter must exist before afterInject, which fills it with the two chart entries.
        adapter = LearnAdapter_.getInstance_(getActivity());
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ChartFragment_ .FragmentBuilder_ builder() {
        return new ChartFragment_ .FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        // A layout without lv_menu skips the click listener, yet afterViews still runs and would
        // call setAdapter on null.
        menuListView = hasViews.internalFindViewById(R.id.lv_menu);
        if (menuListView!= null) {
            menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Each item is cast to LearnModel, matching the entries afterInject placed in
                    // the adapter.
                    ChartFragment_.this.onItemClick((LearnModel) parent.getAdapter().getItem(position));
                }

            }
            );
        }
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(MODE_ARG)) {
                // mode stays 0 unless the "mode" key is present.
                mode = args_.getInt(MODE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, ChartFragment>
    {
        @Override
        public ChartFragment build() {
            // The builder's bundle becomes the fragment's arguments, which
            // injectFragmentArguments_ reads during onCreate.
            ChartFragment_ fragment_ = new ChartFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mode(int mode) {
            args.putInt(MODE_ARG, mode);
            return this;
        }

    }
}
