/*
 * onCreate installs this fragment's own view-change notifier, reads the "mode" argument, sets app
 * and a new practice adapter, and calls afterInject, all before PracticeFragment's own onCreate.
 * onViewCreated then fires onViewChanged, which finds lv_menu, sends item taps to onItemClick with
 * the tapped LearnModel and ends with afterViews. View lookups go only through contentView_, so
 * they return null before onCreateView and after onDestroyView. builder().mode(n).build() is how
 * the mode reaches the fragment.
 */
package fragment;

import adaptor.PracticeAdapter_;

import analytics.MyApplication_;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.root.moko.R;

import models.LearnModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that wires lifecycle, arguments and views for PracticeFragment, and is the type
 * the builder creates.
 */
public final class PracticeFragment_ extends PracticeFragment
        implements HasViews, OnViewChangedListener
{

    public final static String MODE_ARG = "mode";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registerOnViewChangedListener call in init_
        // lands on it; the previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so mode, app and adapter are already set when
        // PracticeFragment.onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may supply its own view; fragment_menu is inflated only when it returns
        // null.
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
        // menuListView is cleared along with the view it came from; onViewChanged finds it again
        // for the next view.
        menuListView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        app = MyApplication_.getInstance();
        // A new adapter on each onCreate, bound to the activity as getActivity() returns it at
        // that moment.
        adapter = PracticeAdapter_.getInstance_(getActivity());
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view now exists, so this runs onViewChanged, which ends in afterViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PracticeFragment_ .FragmentBuilder_ builder() {
        return new PracticeFragment_ .FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        // Null when the layout has no lv_menu; then no click listener is set, but afterViews still
        // runs.
        menuListView = hasViews.internalFindViewById(R.id.lv_menu);
        if (menuListView!= null) {
            menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The list's adapter must return LearnModel items, since each tapped item is
                    // cast to that type.
                    PracticeFragment_.this.onItemClick((LearnModel) parent.getAdapter().getItem(position));
                }

            }
            );
        }
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Without the key, mode keeps the value it already had.
            if (args_.containsKey(MODE_ARG)) {
                mode = args_.getInt(MODE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, PracticeFragment>
    {


        @Override
        public PracticeFragment build() {
            PracticeFragment_ fragment_ = new PracticeFragment_();
            // args is the builder's bundle, so mode() calls made before build() are what
            // injectFragmentArguments_ later reads.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mode(int mode) {
            args.putInt(MODE_ARG, mode);
            return this;
        }

    }

}
