/*
 * Connects ModifiedKanaFragment to the lifecycle. onCreate registers for view callbacks and calls
 * afterInject, and onCreateView inflates the modified-kana layout unless the parent supplied a
 * view. onViewCreated leads to onViewChanged, which binds the pager and runs afterViews. The
 * fragment reads no arguments, so the builder only attaches the builder's argument bundle.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.root.moko.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ModifiedKanaFragment_ extends ModifiedKanaFragment
implements HasViews, OnViewChangedListener {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ must happen while this fragment's notifier is current; the earlier
        // notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView rather than searching a view
        // that is not there.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_modified_kana, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing the pager lets getFragmentTitle fall back to the plain title until the next
        // view is created.
        viewPager = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
        viewPager = hasViews.internalFindViewById(R.id.modified_kana_pager);
        // afterViews runs on every view creation, so the analytics event and the initial title are
        // posted again each time.
        afterViews();
    }

    public static class FragmentBuilder_
    extends FragmentBuilder<FragmentBuilder_, ModifiedKanaFragment> {

        @Override
        public ModifiedKanaFragment build() {
            ModifiedKanaFragment_ fragment_ = new ModifiedKanaFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
