package adaptor;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import fragment.LeanAnimateFragment;

/**
 * The how-to-use pages: each page is a LeanAnimateFragment. Five pages, as many as
 * SplacePageAnimationFragment's indicator colours (positions 0 to 4).
 */
public class SplaceAnimationPageAdaptor extends FragmentPagerAdapter {

    private static final int PAGE_COUNT = 5;

    public SplaceAnimationPageAdaptor(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return new LeanAnimateFragment();
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
