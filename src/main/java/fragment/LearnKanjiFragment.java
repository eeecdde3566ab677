/*
 * Pages through a list of kanji, one detail page per model followed by a single closing page, and
 * announces the title of the page in view over the event bus. afterInject builds the page list
 * from models, afterViews binds it to the pager at the starting position, and onPageScrolled posts
 * the matching title as the user swipes.
 */
package fragment;

import adaptor.BasicViewPagerAdapter;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import loaders.LearnLoader;

import models.KanjiModel;
import models.TitleEventModel;

import org.greenrobot.eventbus.EventBus;

import views.SwipeEnabledViewPager;

public class LearnKanjiFragment
        extends TitledFragment
        implements ViewPager.OnPageChangeListener {
    protected SwipeEnabledViewPager viewPager;

    protected ArrayList<KanjiModel> models;
    protected int position;

    protected LearnLoader dataLoader;

    private BasicViewPagerAdapter adapter;
    private String[] englishMeanings;

    @Override
    protected void afterInject() {
        super.afterInject();
        adapter = new BasicViewPagerAdapter(getChildFragmentManager());

        List<Fragment> kanjiFragments = new ArrayList<>();
        // models must already be set here; a null list makes this loop throw NullPointerException.
        for (KanjiModel model : models) {
            kanjiFragments.add(KanjiDetailFragment_.builder().model(model).build());
        }
        kanjiFragments.add(FinishKanjiLearnFragment_.builder().build());
        adapter.setFragments(kanjiFragments);
    }

    protected void afterViews() {
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(adapter);
        // Applied after setAdapter so the pager has pages to jump to.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
        Log.i(this.getClass().getSimpleName(), "onPageScrolled: " + i);
        String title = "That's All!";
        // Indexes past the last model belong to the closing page; with three models, index 3 gets
        // the fallback title.
        if (i < models.size()) {
            title = models.get(i).getEnglishMeaning().toString();
        }

        EventBus.getDefault().post(new TitleEventModel(title));
    }

    @Override
    public void onPageSelected(int i) {
        Log.i(this.getClass().getSimpleName(), "onPageSelected: " + i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public String getFragmentTitle() {
        return "Learn Kanji";
    }
}
