/*
 * Connects HowItWorkFragment to the fragment lifecycle through the AndroidAnnotations notifier.
 * onCreate registers the fragment and calls afterInject before the superclass runs. onCreateView
 * inflates the video layout when the superclass returns none. onViewCreated triggers
 * onViewChanged, which stores the VideoView and calls afterViews to start playback. No arguments
 * are taken, so the builder only instantiates the fragment.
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

public final class HowItWorkFragment_
    extends HowItWorkFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is current only while init_ registers the fragment, and the
        // earlier notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever no view exists, so calls outside the view's lifetime do not reach
        // a destroyed layout.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_how_it_work, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // The VideoView reference is dropped with the view, so a rebuilt view gets a fresh one in
        // onViewChanged.
        videoView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // afterInject runs here, before super.onCreate and before any view exists.
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HowItWorkFragment_.FragmentBuilder_ builder() {
        return new HowItWorkFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        videoView = hasViews.internalFindViewById(R.id.video_view);
        // afterViews starts playback, so the video plays again from the start each time the
        // fragment's view is recreated.
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<HowItWorkFragment_.FragmentBuilder_, HowItWorkFragment>
    {


        @Override
        public HowItWorkFragment build() {
            HowItWorkFragment_ fragment_ = new HowItWorkFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
