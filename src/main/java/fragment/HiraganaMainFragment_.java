/*
 * Connects HiraganaMainFragment to the fragment lifecycle through the AndroidAnnotations notifier.
 * onCreate registers this fragment with its own notifier. onCreateView inflates the shared
 * hiragana and katakana layout when the superclass returns no view. onViewCreated fires
 * onViewChanged, which finds btnTryItNow, routes its clicks to onItemClick and then calls
 * afterViews. The fragment takes no arguments, so the builder only creates the instance.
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

public final class HiraganaMainFragment_
    extends HiraganaMainFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is current only while init_ registers the fragment; the
        // previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view to search, so the result is
        // null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_hiragana_katakana_main, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // btnTryItNow is released with the view and looked up again on the next onViewChanged.
        btnTryItNow = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registration is the only step before super.onCreate; this fragment has no arguments or
        // application instance to inject.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HiraganaMainFragment_.FragmentBuilder_ builder() {
        return new HiraganaMainFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        btnTryItNow = hasViews.internalFindViewById(R.id.btnTryItNow);
        if (btnTryItNow!= null) {
            btnTryItNow.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HiraganaMainFragment_.this.onItemClick();
                }
            });
        }
        // afterViews runs after the listener is in place, and it runs even when btnTryItNow is
        // absent from the layout.
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<HiraganaMainFragment_.FragmentBuilder_, HiraganaMainFragment>
    {


        @Override
        public HiraganaMainFragment build() {
            HiraganaMainFragment_ fragment_ = new HiraganaMainFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
