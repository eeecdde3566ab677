/*
 * Extends KanjiMainFragment to run its lifecycle through the AndroidAnnotations notifier. onCreate
 * runs init_ while this instance's notifier is the current one, so the listener registered there
 * attaches to this fragment alone. onCreateView keeps the content view, and onViewCreated fires
 * the notifier, which calls back onViewChanged and then afterViews. View lookups work only between
 * onCreateView and onDestroyView. Instances come from builder(), whose build() attaches the
 * collected arguments.
 */
package fragment;

import analytics.MyApplication_;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.root.moko.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class KanjiMainFragment_
        extends KanjiMainFragment
        implements HasViews, OnViewChangedListener {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped in before init_ and restored after
        // super.onCreate, so registrations made in this window reach only this fragment's
        // notifier.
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
        // A view from the superclass takes precedence, and the fragment_kanji_main layout is
        // inflated only when it returns null. attachToRoot is false because the fragment manager
        // adds the view to container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(
                    R.layout.fragment_kanji_main,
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
    }

    private void init_(Bundle savedInstanceState) {
        app = MyApplication_.getInstance();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
        afterViews();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, KanjiMainFragment> {

        @Override
        public KanjiMainFragment build() {
            KanjiMainFragment_ fragment_ = new KanjiMainFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
