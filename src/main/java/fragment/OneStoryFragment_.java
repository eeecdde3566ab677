/*
 * Connects OneStoryFragment to the lifecycle and supplies its image. onCreate registers for view
 * callbacks and copies the imgRes argument into the field, and onCreateView inflates the story
 * layout unless the parent supplied a view. onViewCreated leads to onViewChanged, which binds the
 * image view and calls afterViews to show the image. builder().imgRes(...) stores the resource id
 * under IMG_RES_ARG before build.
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

public final class OneStoryFragment_ extends OneStoryFragment
implements HasViews, OnViewChangedListener {

    public static final String IMG_RES_ARG = "imgRes";

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener registered in init_ attaches to this fragment's notifier; the previous
        // notifier is restored afterwards.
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
            contentView_ = inflater.inflate(R.layout.fragment_one_story, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Dropping the image view reference releases the destroyed layout; it is bound again on
        // the next view creation.
        storyImage = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // There is no afterInject step here; only the argument is read.
        injectFragmentArguments_();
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
        storyImage = hasViews.internalFindViewById(R.id.iv_story_image);
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            // Without the key, imgRes stays 0.
            if (args.containsKey(IMG_RES_ARG)) {
                imgRes = args.getInt(IMG_RES_ARG);
            }
        }
    }

    public static class FragmentBuilder_
    extends FragmentBuilder<FragmentBuilder_, OneStoryFragment> {

        @Override
        public OneStoryFragment build() {
            OneStoryFragment_ fragment_ = new OneStoryFragment_();
            // Keeping the id in the arguments lets it survive the fragment being recreated.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ imgRes(int imgRes) {
            args.putInt(IMG_RES_ARG, imgRes);
            return this;
        }
    }
}
