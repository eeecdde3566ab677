/*
 * Wires MenuFragment into the fragment lifecycle through AndroidAnnotations helpers. onCreate runs
 * init_, which registers for view callbacks, reads the mode argument, looks up the application and
 * adapter, and then calls afterInject. onCreateView inflates the menu layout, and onViewCreated
 * triggers onViewChanged, which binds the list view, hooks item clicks to onItemClick and calls
 * afterViews. builder() creates instances with the mode stored as a fragment argument.
 */
package fragment;

import adaptor.MenuPracticeAdapter_;

import analytics.MyApplication_;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.root.moko.R;

import models.MenuModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MenuFragment_ extends MenuFragment
implements HasViews, OnViewChangedListener {

    public static final String MODE_ARG = "mode";

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current while init_ registers the listener, then restores
        // whichever notifier was current before, so the registration lands on
        // onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
        menuListView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Order matters: afterInject branches on mode and reads app and adapter, so all three must
        // be set before it runs.
        injectFragmentArguments_();
        app = MyApplication_.getInstance();
        adapter = MenuPracticeAdapter_.getInstance_(getActivity());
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
        menuListView = hasViews.internalFindViewById(R.id.lv_menu);
        if (menuListView != null) {
            menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Positions index the adapter's items, which are the MenuModel entries built
                    // in afterInject.
                    MenuFragment_.this.onItemClick(((MenuModel) parent.getAdapter().getItem(position)));
                }
            });
        }
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(MODE_ARG)) {
                // A missing key leaves mode at 0, which is hiragana.
                mode = args.getInt(MODE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
    extends FragmentBuilder<FragmentBuilder_, MenuFragment> {

        @Override
        public MenuFragment build() {
            MenuFragment_ fragment_ = new MenuFragment_();
            // Stored as arguments so the mode survives the system recreating the fragment.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mode(int mode) {
            args.putInt(MODE_ARG, mode);
            return this;
        }
    }
}
