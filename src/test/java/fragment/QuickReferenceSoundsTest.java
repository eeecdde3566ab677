package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.root.moko.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import testutil.AppTest;

/** The older quick reference (Katakana screen's btnTryItNow): letter grids and the numbers chart. */
public class QuickReferenceSoundsTest extends AppTest {
    /** Scrolls the list to its end, as a user does, and gives the row shown for that position. */
    private static View scrolledTo(AbsListView list, int position) {
        list.scrollListBy(10000);
        idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    @Test
    public void fathaCellPlaysItsSound() throws Exception {
        List<ShadowMediaPlayer> players = recordPlayers();
        activity.updateFragment("learnthree");
        idle();
        tap(activity.findViewById(R.id.fatha_chart_option));
        assertEquals("Fatha Alphabet", ((TextView) activity.findViewById(R.id.basicarabicalphabet)).getText().toString());
        AbsListView grid = activity.findViewById(R.id.basic_alphabet_grid_view);
        View cell = scrolledTo(grid, 17);
        assertEquals("عَ", ((TextView) cell.findViewById(R.id.chart_text)).getText().toString());
        grid.performItemClick(cell, 17, 0);
        assertTrue(playing(players, "ayn_fatha_aa.mp3"));
        assertTrue(lastReleasedOnceDone(players));
    }

    @Test
    public void numbersRowPlaysItsSoundAfterScrolling() throws Exception {
        List<ShadowMediaPlayer> players = recordPlayers();
        activity.updateFragment("learnthree");
        idle();
        tap(activity.findViewById(R.id.chart_number_option));
        assertTrue(shown() instanceof ChartNumberFragment);
        // Rows scrolled in reuse the rows scrolled out: each must show and play its own number.
        View ten = scrolledTo(activity.findViewById(R.id.list_of_numbers), 10);
        assertEquals("10", ((TextView) ten.findViewById(R.id.chart_numeric_text)).getText().toString());
        assertEquals("عشرة", ((TextView) ten.findViewById(R.id.chart_arabic_text_symbole)).getText().toString());
        tap(ten);
        assertTrue(playing(players, "ten.mp3"));
        // Each tap's player is let go once its clip has played.
        assertTrue(lastReleasedOnceDone(players));
    }
}
