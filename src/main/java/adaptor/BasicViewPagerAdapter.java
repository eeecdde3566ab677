/*
 * Supplies a view pager with fragments from a list set through setFragments. Until that list is
 * set, the count is 0, so the pager asks for no pages.
 */
package adaptor;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Pager adapter holding the list of fragments displayed in a view pager
 */
public class BasicViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public BasicViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * The first call keeps the caller's list by reference. Later calls clear that stored list and
     * copy the new contents into it, so the first list passed is changed in place.
     * notifyDataSetChanged then makes the pager refresh its pages.
     */
    public void setFragments(List<Fragment> fragments) {

        if (this.fragments == null) {
            this.fragments = fragments;
        } else {
            this.fragments.clear();
            this.fragments.addAll(fragments);
        }

        notifyDataSetChanged();
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }


    /**
     * Casts container to ViewPager and object to View and removes that view. It does not call the
     * superclass.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

}
