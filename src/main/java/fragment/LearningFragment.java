/*
 * Pages through the letters of one mode, one word page per model plus an optional quiz or finish
 * page, and can play them in sequence. afterInject loads the models and builds the pages,
 * afterViews binds them to the pager and starts sound in auto-play, and onPageSelected stops the
 * page being left before starting the next. While started, the fragment listens on the event bus:
 * a finished sound advances the pager, and showing or hiding writing toggles swiping.
 */
package fragment;

import adaptor.BasicViewPagerAdapter;

import analytics.MyApplication;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.root.moko.R;

import java.util.ArrayList;
import java.util.List;

import loaders.LearnLoader;

import models.AlphabetModel;
import models.CompleteEventModel;
import models.WritingEventModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import views.SwipeEnabledViewPager;

public class LearningFragment
                    extends TitledFragment
                    implements ViewPager.OnPageChangeListener {
    protected SwipeEnabledViewPager viewPager;

    protected int mode;
    protected boolean autoPlay;

    protected LearnLoader dataLoader;
    protected MyApplication app;

    private BasicViewPagerAdapter adapter;
    /**
     * Index of the word page last selected, used to stop its sound and writing when another page
     * is chosen.
     */
    private int position;
    List<AlphabetModel> models;

    @Override
    protected void afterInject() {
        super.afterInject();
        adapter = new BasicViewPagerAdapter(getChildFragmentManager());

        List<Fragment> wordFragments = new ArrayList<>();
        models = dataLoader.load(mode);
        Log.i(getClass().getSimpleName(), "afterInject: " + models);
        for (AlphabetModel model : models) {
            Fragment oneWordFragment = new OneWordFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("alphabet_model", model);
            bundle.putBoolean("auto_play", autoPlay);
            oneWordFragment.setArguments(bundle);
            wordFragments.add(oneWordFragment);
        }
        // Mode 0 checks isFullHira and mode 1 checks isFullKana: false adds a small quiz page,
        // true a full finish page, and any other mode adds no closing page. For 5 models in mode 0
        // with isFullHira false, pages 0 to 4 are words and page 5 is the quiz.
        if (mode == 0 && !app.getSession().isFullHira()) {
            wordFragments.add(SmallQuizLearningFragment_.builder().mode(mode).build());
        } else if (mode == 0 && app.getSession().isFullHira()){
            wordFragments.add(FinishLearnFragmentFull_.builder().mode(mode).build());
        }
        else if (mode == 1 && !app.getSession().isFullKana()) {
            wordFragments.add(SmallQuizLearningFragment_.builder().mode(mode).build());
        } else if (mode == 1 && app.getSession().isFullKana()) {
            wordFragments.add(FinishLearnFragmentFull_.builder().mode(mode).build());
        }

        adapter.setFragments(wordFragments);
    }

    protected void afterViews() {
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(adapter);
        position = viewPager.getCurrentItem();

        // In auto-play the user cannot swipe, so pages advance only through onAutoPlayComplete;
        // the first page's sound starts here.
        if (autoPlay) {
            viewPager.setEnableSwipe(false);
            Log.i(getClass().getSimpleName(), "position: " + viewPager.getCurrentItem());
            ((OneWordFragment) adapter.getItem(viewPager.getCurrentItem())).onPlaySound();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered guards keep registration balanced across start and stop, since EventBus
        // rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Subscribe
    public void onAutoPlayComplete(CompleteEventModel model) {
        int currentItem = viewPager.getCurrentItem();
        int nextItem = currentItem + 1;
        // Stops at the last page: with 6 pages, item 4 moves to 5 but item 5 stays; the move fires
        // onPageSelected, which plays the next sound in auto-play.
        if (nextItem < viewPager.getAdapter().getCount()) {
            Log.d("TEST", "onAutoPlayComplete: " + currentItem + "1");
            viewPager.setCurrentItem(nextItem, true);
        }
    }

    @Subscribe
    public void onShowWriting(WritingEventModel model) {
        // Auto-play keeps swiping off regardless; otherwise swiping is off exactly while writing
        // is shown.
        if (!autoPlay) {
            viewPager.setEnableSwipe(!model.isShown());
        }
    }

    @Override
    public String getFragmentTitle() {
        // getString needs an attached activity, so a detached fragment yields a null title.
        if (getActivity() == null) return null;

        if (autoPlay) {
            return getString(R.string.auto_play_mode);
        }

        return getString(R.string.swipe_to_continue);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // The page after the word pages, where mode 0 or 1 adds one, is the closing TitledFragment.
        // Swiping locks there, and its afterInject reruns on each arrival.
        if (i == models.size()) {
            viewPager.setEnableSwipe(false);
            ((TitledFragment) adapter.getItem(i)).afterInject();
        }
        else {
            OneWordFragment oldWordFragment = (OneWordFragment) adapter.getItem(position);
            oldWordFragment.onStopSound();
            oldWordFragment.onStopWriting();
            position = i;
            if (autoPlay) {
                ((OneWordFragment) adapter.getItem(i)).onPlaySound();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
