/*
 * Walks the older learn list opened from btnTryItNow. The list is scrolled to position 19, and
 * clicking that row opens a pager of letter pages whose rows, word pairs and sound buttons are
 * checked. The list's last entry must open the upgrade explanation page. shownPage picks the pager
 * child whose left edge equals the pager's scroll offset, because ViewPager keeps neighbouring
 * pages laid out as children too.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.root.moko.R;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import testutil.AppTest;

/** The older learn list (Hiragana screen's btnTryItNow) and its per-letter pages. */
public class EssentialPagesTest extends AppTest {
    private ListView openLearnList() {
        tap(activity.findViewById(R.id.btnTryItNow));
        return activity.findViewById(R.id.arabic_alphabet_list);
    }

    private static View shownPage(ViewPager pager) {
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Only the page in view has its left edge at scrollX; if no child matches, the method
            // returns null.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                page = pager.getChildAt(i);
            }
        }
        return page;
    }

    private static String rows(View page) {
        StringBuilder text = new StringBuilder();
        ViewGroup rows = page.findViewById(R.id.essential_rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            text.append(((TextView) rows.getChildAt(i)).getText()).append('\n');
        }
        return text.toString();
    }

    @Test
    public void letterPageShowsItsFormsVowelsAndPlaysItsSounds() throws Exception {
        List<ShadowMediaPlayer> players = recordPlayers();
        ListView list = openLearnList();
        // The list creates views only for visible rows, so it is scrolled until position 19 exists
        // as a child.
        while (list.getLastVisiblePosition() < 19) {
            list.scrollListBy(100);
            idle();
        }
        // Ghayn comes after Ayn and its basic sound is spelt "ghyan": both must line up.
        View row = list.getChildAt(19 - list.getFirstVisiblePosition());
        assertEquals("Ghayn", ((TextView) row.findViewById(R.id.tv_row_name)).getText().toString());
        list.performItemClick(row, 19, 19);
        idle();
        assertTrue(shown() instanceof EssentialFragment);
        ViewPager pager = activity.findViewById(R.id.pager);
        View page = shownPage(pager);
        assertEquals("Ghayn", ((TextView) page.findViewById(R.id.essential_title)).getText().toString());
        // Row texts are joined with newlines, so the multi-line check below matches consecutive
        // rows in order.
        String text = rows(page);
        // Its three forms, then the fatha and sukoon rows.
        assertTrue(text.toString(), text.toString().contains("Ghazal(gazelle) غزال\nAl-ghoroub\n(the sunset) الغروب\nSamgh(glue) صمغ\nغَ"));
        assertTrue(text.toString(), text.toString().contains("غْ sounds close to Bugs or Big."));
        // Each English word stands beside its own Arabic word.
        pager.setCurrentItem(20, false);
        idle();
        assertTrue(rows(shownPage(pager)).contains("Faqeer(Poor) فَـقير"));
        pager.setCurrentItem(1, false);
        idle();
        assertTrue(rows(shownPage(pager)).contains("maaher(Clever) ماهر"));
        pager.setCurrentItem(19, false);
        idle();
        page = shownPage(pager);
        tap(page.findViewById(R.id.essential_sound_basic));
        assertTrue(playing(players, "ghyan_basic.mp3"));
        tap(page.findViewById(R.id.essential_sound_damma));
        assertTrue(playing(players, "ghayn_damma.mp3"));
        // When the sound has ended its button is enabled again, and nothing is left polling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(page.findViewById(R.id.essential_sound_damma).isEnabled());
        // A zero next task time means nothing is left scheduled on the main looper.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void lastRowOpensWhyUpgradeWithoutTheOldPurchase() {
        ListView list = openLearnList();
        int last = list.getAdapter().getCount() - 1;
        assertEquals("Why Upgrade?", list.getAdapter().getItem(last));
        // A null view is passed because the click is dispatched by position alone.
        list.performItemClick(null, last, last);
        assertTrue(String.valueOf(shown()), shown() instanceof WhyUpgradeFrament);
    }
}
