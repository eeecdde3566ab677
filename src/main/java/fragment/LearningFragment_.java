/*
 * Creates the alphabet pager fragment from a mode and an auto-play flag and connects it to its
 * layout and singletons. onCreate runs init_ before the base onCreate; init_ reads the arguments,
 * fetches the application and loader, and only then calls afterInject, which needs all four to
 * build the pages. onViewCreated leads to onViewChanged, which finds the pager and calls
 * afterViews; onDestroyView clears the view references.
 */
package fragment;

import analytics.MyApplication_;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.root.moko.R;

import loaders.LearnLoader_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LearningFragment_
    extends LearningFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Keys written by the builder setters and read by injectFragmentArguments_; a fragment built
     * without them keeps mode 0 and autoPlay false.
     */
    public final static String MODE_ARG = "mode";
    public final static String AUTO_PLAY_ARG = "autoPlay";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier around init_ makes the registration target it; the
        // prior notifier is restored after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // fragment_learning is inflated when the parent class supplies no view, and it must
            // contain view_pager.
            contentView_ = inflater.inflate(R.layout.fragment_learning, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        viewPager = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        app = MyApplication_.getInstance();
        dataLoader = LearnLoader_.getInstance_(getActivity());
        // Must follow the injections above, since afterInject reads mode, autoPlay, app and
        // dataLoader.
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LearningFragment_.FragmentBuilder_ builder() {
        return new LearningFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        viewPager = hasViews.internalFindViewById(R.id.view_pager);
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(MODE_ARG)) {
                mode = args_.getInt(MODE_ARG);
            }
            if (args_.containsKey(AUTO_PLAY_ARG)) {
                autoPlay = args_.getBoolean(AUTO_PLAY_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, LearningFragment>
    {


        @Override
        public LearningFragment build() {
            // Each build returns a new instance carrying the bundle filled by mode and autoPlay.
            LearningFragment_ fragment_ = new LearningFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public LearningFragment_.FragmentBuilder_ mode(int mode) {
            args.putInt(MODE_ARG, mode);
            return this;
        }

        public LearningFragment_.FragmentBuilder_ autoPlay(boolean autoPlay) {
            args.putBoolean(AUTO_PLAY_ARG, autoPlay);
            return this;
        }

    }

}
