/*
 * Extends KatakanaMainFragment to bind its try-it-now button and to run afterViews once the view
 * exists. onCreate registers this fragment with its own notifier while that notifier is current.
 * onCreateView supplies the fragment_hiragana_katakana_main layout unless the superclass returns a
 * view, and onViewCreated fires the notifier so onViewChanged can look up the button through the
 * held content view. The button and content view are dropped together in onDestroyView. Instances
 * come from builder().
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

public final class KatakanaMainFragment_
        extends KatakanaMainFragment
        implements HasViews, OnViewChangedListener {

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
        // The superclass view is used if present; otherwise the layout is inflated without
        // attaching, because the fragment manager adds it to container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(
                    R.layout.fragment_hiragana_katakana_main,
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
        // The button is cleared along with the view, so a destroyed hierarchy is not held between
        // onDestroyView and the next onCreateView.
        btnTryItNow = null;
    }

    private void init_(Bundle savedInstanceState) {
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
        // The lookup yields null if there is no content view or the layout lacks btnTryItNow. The
        // listener is then skipped, but afterViews still runs. Each tap calls the parent's
        // no-argument onItemClick.
        btnTryItNow = hasViews.internalFindViewById(R.id.btnTryItNow);
        if (btnTryItNow != null) {
            btnTryItNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    KatakanaMainFragment_.this.onItemClick();
                }
            });
        }
        afterViews();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, KatakanaMainFragment> {

        @Override
        public KatakanaMainFragment build() {
            KatakanaMainFragment_ fragment_ = new KatakanaMainFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
