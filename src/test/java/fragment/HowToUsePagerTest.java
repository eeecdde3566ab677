/*
 * Shows the how-to-use pager fragment directly in the home container. It checks that the fragment
 * stores the one-time preference and has five pages that a fake drag can advance. It also checks
 * that the start button launches HomeActivity and finishes, and that the fragment still has a view
 * after the activity is recreated.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.root.moko.R;

import org.junit.Test;

import selnera.root.com.arabic.HomeActivity;
import testutil.AppTest;

/** The how-to-use pager, shown as the practice menu's "How to Use" row shows it. */
public class HowToUsePagerTest extends AppTest {
    @Test
    public void pagesSwipeAndStartGoesOnToHome() {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.home_fragment, new SplacePageAnimationFragment(activity)).commit();
        View screen = shown().getView();
        assertEquals("How to Use", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        // Showing the fragment is expected to store onetime as "true"; the null default makes a
        // missing key fail the check.
        assertEquals("true", activity.getSharedPreferences("result", Context.MODE_PRIVATE).getString("onetime", null));
        ViewPager pager = screen.findViewById(R.id.pagers);
        assertEquals(5, pager.getAdapter().getCount());
        pager.beginFakeDrag();
        // A leftward drag of 60% of the pager's width passes the halfway point, so when the drag
        // ends the pager settles on page 1 rather than snapping back.
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        idle();
        assertEquals(1, pager.getCurrentItem());
        tap(screen.findViewById(R.id.start));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePagerSurvivesTheSystemRebuildingIt() {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.home_fragment, new SplacePageAnimationFragment(activity)).commit();
        idle();
        recreate();
        assertTrue(shown().getView() != null);
    }
}
