/*
 * Pages through the images of one Katakana story. afterInject loads the story named by storyName
 * through dataLoader and puts one OneStoryFragment_ per image resource into a
 * BasicViewPagerAdapter. afterViews then hands that adapter to the view pager. During a swipe,
 * each scroll callback posts the current page index and the page count on the default EventBus.
 * storyName and dataLoader must be set before afterInject, and viewPager before afterViews.
 */
package fragment;

import adaptor.BasicViewPagerAdapter;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.root.moko.R;

import java.util.ArrayList;
import java.util.List;

import loaders.LearnLoader;

import models.KatakanaStoryModel;
import models.ViewPagerScrolling;

import org.greenrobot.eventbus.EventBus;

import views.SwipeEnabledViewPager;

public class KatakanaStoriesItemFragment extends TitledFragment implements ViewPager.OnPageChangeListener {

    protected String storyName;

    protected SwipeEnabledViewPager viewPager;
    private BasicViewPagerAdapter adapter;
    protected LearnLoader dataLoader;

    List<Fragment> fragments;

    @Override
    protected void afterInject() {
        super.afterInject();
        // The child fragment manager is used because the page fragments live nested inside this
        // fragment.
        this.adapter = new BasicViewPagerAdapter(getChildFragmentManager());
        fragments = new ArrayList<>();
        KatakanaStoryModel model = this.dataLoader.load(this.storyName);
        Log.i(getClass().getSimpleName(), "afterInject: " + model);
        // Pages follow the order of the story's image list, so a story with four images yields
        // four pages, with indexes 0 to 3.
        for (Integer imgRes : model.getLstStoryImages()) {
            fragments.add(
                    OneStoryFragment_
                            .builder()
                            .imgRes(imgRes)
                            .build());
        }
        adapter.setFragments(fragments);
    }

    protected void afterViews() {
        viewPager.addOnPageChangeListener(this);
        viewPager.setHorizontalScrollBarEnabled(true);
        viewPager.setAdapter(adapter);
        position = viewPager.getCurrentItem();
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.katakna_stories_title);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.d("TEST", "OnPageScrolled Katakna Stories " + position);
        // onPageScrolled fires many times during one drag, so one event is posted per callback.
        // position is the index of the leftmost visible page, and count stays at the number of
        // built pages.
        ViewPagerScrolling scrolling = new ViewPagerScrolling();
        scrolling.setPosition(position);
        scrolling.setCount(fragments.size());
        EventBus.getDefault().post(scrolling);
    }

    private int position;

    @Override
    public void onPageSelected(int position) {
        Log.i(getClass().getSimpleName(), "onPageSelected: " + position);
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
