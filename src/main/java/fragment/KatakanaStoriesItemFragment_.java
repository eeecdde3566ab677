/*
 * Extends KatakanaStoriesItemFragment to feed it the story name and loader and to bind its view
 * pager. In onCreate, init_ reads storyName from the arguments, obtains the LearnLoader_ instance
 * and then runs afterInject, which needs both. After the fragment_learning layout is created,
 * onViewChanged looks up view_pager and calls afterViews. The pager reference is cleared when the
 * view is destroyed.
 */
package fragment;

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

public final class KatakanaStoriesItemFragment_
        extends KatakanaStoriesItemFragment
        implements HasViews, OnViewChangedListener {

    /**
     * The builder's storyName() and injectFragmentArguments_ share this Bundle key.
     */
    public static final String STORY_NAME_ARG = "storyName";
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
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(
                    R.layout.fragment_learning,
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
        viewPager = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments and dataLoader must be in place before afterInject, because afterInject loads
        // the story by name through the loader.
        injectFragmentArguments_();
        dataLoader = LearnLoader_.getInstance_(getActivity());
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
        // viewPager is assigned without a null check, so afterViews expects the layout to contain
        // view_pager.
        viewPager = hasViews.internalFindViewById(R.id.view_pager);
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Without arguments or the storyName key, storyName stays null and is passed to the loader
        // as such.
        if (args_ != null) {
            if (args_.containsKey(STORY_NAME_ARG)) {
                storyName = args_.getString(STORY_NAME_ARG);
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, KatakanaStoriesItemFragment> {

        @Override
        public KatakanaStoriesItemFragment build() {
            KatakanaStoriesItemFragment_ fragment_ = new KatakanaStoriesItemFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * The name is stored in the arguments Bundle, so it reaches the fragment on creation and
         * is read again in onCreate.
         */
        public FragmentBuilder_ storyName(String storyName) {
            args.putString(STORY_NAME_ARG, storyName);
            return this;
        }
    }
}
