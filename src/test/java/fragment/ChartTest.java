/*
 * Drives the katakana Chart menu through the UI. The chart opens an upgrade page until the
 * full-kana flag is set. Each Quick Reference cell must open a page titled with its own letter.
 * Audio Chart cells must play the matching sound without leaving the chart. Helpers find list rows
 * by their model's name and grid cells by their row label, and a media-player create listener
 * records players so the test can check which raw resource each tap loaded.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.root.moko.R;

import java.util.ArrayList;
import java.util.List;

import models.LearnModel;
import models.MenuModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import testutil.AppTest;

public class ChartTest extends AppTest {
    /**
     * Ids of the three letter columns, indexed by the column argument of cell;
     * chart_numeric_text_0 holds the row label instead.
     */
    private static final int[] CELLS = {R.id.chart_numeric_text_1, R.id.chart_numeric_text_2, R.id.chart_numeric_text_3};

    /** Taps the list row whose item reads name (MenuModel and LearnModel rows). */
    private static void tapRow(ListView list, String name) {
        ListAdapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            Object item = a.getItem(i);
            // Items must be MenuModel or LearnModel; any other type fails the LearnModel cast.
            if (name.equals(item instanceof MenuModel ? ((MenuModel) item).getName() : ((LearnModel) item).getName())) {
                // The row view is built fresh from the adapter rather than taken from the list's
                // children, so rows that are off screen can still be clicked.
                list.performItemClick(a.getView(i, null, list), i, i);
                idle();
                return;
            }
        }
        // Reached only when no row matched, so a renamed menu entry fails loudly instead of
        // tapping nothing.
        throw new AssertionError("no row " + name);
    }

    private void openKatakanaChart(String type) {
        tap(activity.findViewById(R.id.ll_katakana));
        tapRow(activity.findViewById(R.id.lv_menu), "Chart");
        // A null type stops after the Chart row; the locked case relies on this to land on the
        // upgrade page.
        if (type != null) tapRow(activity.findViewById(R.id.lv_menu), type);
    }

    /** The cell in the grid's row whose first column reads rowLabel, column column (0..2). */
    private static TextView cell(int listId, View root, String rowLabel, int column) {
        ListView list = root.findViewById(listId);
        // Position 0 is skipped; only later rows are matched by the label in their first column.
        for (int r = 1; r < list.getAdapter().getCount(); r++) {
            View row = list.getAdapter().getView(r, null, list);
            if (((TextView) row.findViewById(R.id.chart_numeric_text_0)).getText().toString().equals(rowLabel)) {
                // For example, cell(R.id.lv_chart_basic, chart, "s", 2) returns the third letter
                // cell of the row labelled "s".
                return row.findViewById(CELLS[column]);
            }
        }
        throw new AssertionError("no row " + rowLabel);
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    @Test
    public void chartIsLockedUntilBought() {
        openKatakanaChart(null);
        assertTrue(shown() instanceof UpgradeFragment);
        // The flag is set between the two attempts, so the same path is shown to reach the chart
        // once bought.
        app().getSession().setFullKana(true);
        openKatakanaChart("Quick Reference");
        assertTrue(shown() instanceof QuickReferenceChartFragment);
        assertEquals("Quick Reference", title());
    }

    @Test
    public void everyQuickReferenceCellOpensItsOwnLetter() {
        app().getSession().setFullKana(true);
        openKatakanaChart("Quick Reference");
        View chart = shown().requireView();
        ListView basic = chart.findViewById(R.id.lv_chart_basic);
        List<String> wrong = new ArrayList<>();
        for (int r = 1; r < basic.getAdapter().getCount(); r++) {
            View row = basic.getAdapter().getView(r, null, basic);
            for (int id : CELLS) {
                String letter = ((TextView) row.findViewById(id)).getText().toString();
                tap(row.findViewById(id));
                // Mismatches are collected rather than asserted at once, so one run reports every
                // bad cell.
                if (!letter.equals(title())) wrong.add(letter + "->" + title());
            }
        }
        assertEquals("ti, tu, si, hu were looked up by kana spellings", new ArrayList<>(), wrong);

        // The "su" page: picture, detail lines, sound, and its story link.
        List<ShadowMediaPlayer> played = listenForPlayers();
        tap(cell(R.id.lv_chart_basic, chart, "s", 2));
        View page = shown().requireView();
        assertEquals("Seen with Damma", ((TextView) page.findViewById(R.id.tv_second_detail)).getText().toString());
        assertTrue(((android.widget.ImageView) page.findViewById(R.id.iv_learn_image)).getDrawable() != null);
        tap(page.findViewById(R.id.iv_sound_button));
        // The listener was installed after the grid loop, so the last recorded player is the one
        // the sound button just created.
        assertEquals(R.raw.snd_seen_damma, played.get(played.size() - 1).getSourceResId());
        android.widget.ImageView story = page.findViewById(R.id.iv_learn_link_story_button);
        assertTrue(story.getDrawable() != null);
        tap(story);
        assertTrue(shown() instanceof KatakanaStoriesItemFragment);
    }

    private static List<ShadowMediaPlayer> listenForPlayers() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Players created after this call are added to the returned list in creation order.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        return players;
    }

    @Test
    public void audioChartTapPlaysThatLettersSound() {
        app().getSession().setFullKana(true);
        openKatakanaChart("Audio Chart");
        View chart = shown().requireView();
        List<ShadowMediaPlayer> played = listenForPlayers();

        tap(cell(R.id.lv_chart_basic, chart, "t", 1));
        // Index 0 is the first player created after the listener was set, here by the t row's
        // second cell.
        assertEquals(R.raw.snd_ta_kasra, played.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, played.get(0).getState());
        assertTrue("an audio chart tap opens no page", shown() instanceof QuickReferenceChartFragment);

        // With the voice setting on, the same kind of tap is expected to load a moku_ resource
        // instead of an snd_ one.
        app().getSession().setPlayDrMokuSound(true);
        tap(cell(R.id.lv_chart_basic, chart, "h", 2));
        assertEquals(R.raw.moku_ha_damma, played.get(1).getSourceResId());

        // The dakuten and yoon grids are separate lists, found by their own ids but using the same
        // row labels.
        tap(cell(R.id.lv_chart_dakuten, chart, "t", 0));
        assertEquals(R.raw.snd_ta_sukoon, played.get(2).getSourceResId());
        tap(cell(R.id.lv_chart_yoon, chart, "t", 1));
        assertEquals(R.raw.snd_ta_long_i, played.get(3).getSourceResId());
    }
}
