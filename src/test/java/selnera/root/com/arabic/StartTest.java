/*
 * Walks the home screen's navigation through the shared AppTest activity. It covers bottom tabs
 * and their icons, toolbar title and back control, the quiz leave confirmation, story swipe hints,
 * the double back press to exit, and the rows that open other screens. Menu rows are found by the
 * name of their MenuModel or LearnModel item and clicked through the list's adapter. Analytics
 * event names are read back in the order they were logged.
 */
package selnera.root.com.arabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.root.moko.R;

import fragment.*;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import models.LearnModel;
import models.MenuModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testutil.AppTest;

public class StartTest extends AppTest {
    @Test
    public void startsOnHiraganaMenuAndTabsSwitch() {
        // A tab's icon uses its _bottom_up_nav drawable while that tab is current and its
        // _bottom_nav drawable otherwise, as the checks below confirm tab by tab.
        assertEquals("Hiragana", title());
        assertTrue(shown() instanceof HiraganaMainFragment);
        assertEquals(Arrays.asList("Learn", "Practice", "Chart", "Upgrade", "Our YouTube Channel"), rows());
        assertEquals(R.drawable.hiragana_bottom_up_nav, icon(R.id.hiragana));

        // Entering Practice shows the back control. Switching tab then leaves one entry in
        // HomeActivity's static fragmentStacks and makes back invisible again.
        row("Practice");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_back).getVisibility());
        tap(activity.findViewById(R.id.ll_katakana));
        assertTrue(shown() instanceof KatakanaMainFragment);
        assertEquals("Katakana", title());
        assertEquals(1, HomeActivity.fragmentStacks.size());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.text_back).getVisibility());
        assertEquals(R.drawable.katakana_bottom_up_nav, icon(R.id.katakana));
        assertEquals(R.drawable.hiragana_bottom_nav, icon(R.id.hiragana));

        tap(activity.findViewById(R.id.ll_more));
        assertTrue(shown() instanceof MoreFragment);
        assertEquals("More", title());
        assertEquals(R.drawable.more_bottom_up_nav, icon(R.id.more));
        assertEquals(R.drawable.katakana_bottom_nav, icon(R.id.katakana));

        // Kanji opens the store listing and leaves the screen as it is.
        tap(activity.findViewById(R.id.ll_kanji));
        // Kanji starts an activity with the store URL while the More screen stays, yet the More
        // icon drops to its plain drawable.
        assertEquals("market://details?id=com.example.kanaapp",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(shown() instanceof MoreFragment);
        assertEquals(R.drawable.more_bottom_nav, icon(R.id.more));

        tap(activity.findViewById(R.id.ll_hiragana));
        assertTrue(shown() instanceof HiraganaMainFragment);
        assertEquals(R.drawable.hiragana_bottom_up_nav, icon(R.id.hiragana));
        // Exactly five events are expected in tap order: opening Practice on the Hiragana menu,
        // then one per bottom bar tap, including Kanji.
        List<String> events = new ArrayList<>();
        for (FirebaseAnalytics.LoggedEvent e : FirebaseAnalytics.getInstance(activity).getLoggedEvents()) {
            events.add(e.name);
        }
        assertEquals(Arrays.asList("Hiragana_practice", "Bottom_Nav_Kata", "Bottom_Nav_More",
                "Bottom_Nav_Kanji", "Bottom_Nav_Hira"), events);
    }

    @Test
    public void toolbarBackAsksBeforeLeavingQuizAndSkipsQuizAfterResult() {
        row("Practice");
        row("Visual Recognition");
        // Four rows lead into an easy quiz of ten questions.
        row("Basic Hiragana Quiz");
        row("Easy (10 Random Questions)");
        QuizRootFragment quiz = (QuizRootFragment) shown();

        // Back inside a running quiz asks first; the negative button keeps the very same quiz
        // fragment on screen.
        tap(activity.findViewById(R.id.text_back));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Leave this quiz?", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(shown() == quiz);

        // Answers all ten questions with the first option, reaching each page through the
        // adapter's fragment for the current item. Idling two seconds after each tap lets the
        // delayed move to the next page, or to the result, run.
        ViewPager pager = quiz.getView().findViewById(R.id.view_pager);
        for (int i = 0; i < 10; i++) {
            View page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
            tap(page.findViewById(R.id.button_option_1));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        assertTrue(shown() instanceof QuizResultFragment);
        // Back from the result skips the quiz and lands on the option list. Three more backs climb
        // to the Hiragana menu, where back is invisible.
        tap(activity.findViewById(R.id.text_back));
        assertTrue(shown() instanceof QuizOptionFragment);

        tap(activity.findViewById(R.id.text_back));
        tap(activity.findViewById(R.id.text_back));
        tap(activity.findViewById(R.id.text_back));
        assertTrue(shown() instanceof HiraganaMainFragment);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.text_back).getVisibility());
    }

    @Test
    public void swipeHintsFollowTheStoryPagerAndBackHidesThem() {
        // The full kana flag is set before the Katakana tab is opened.
        app().getSession().setFullKana(true);
        tap(activity.findViewById(R.id.ll_katakana));
        row("Learn");
        row("Katakana Stories");
        row("Ku Ke Ta");
        View swipe = activity.findViewById(R.id.toolbar_txt_swipe);
        View right = activity.findViewById(R.id.toolbar_img_right_arrow);
        View left = activity.findViewById(R.id.toolbar_left_arrow);
        // On the first story page the swipe text and right arrow show and the left arrow is
        // invisible.
        assertEquals(View.VISIBLE, swipe.getVisibility());
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals(View.INVISIBLE, left.getVisibility());

        ViewPager pager = shown().getView().findViewById(R.id.view_pager);
        // Jumping without animation to the last page flips the arrows: right becomes invisible and
        // left visible.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        idle();
        assertEquals(View.INVISIBLE, right.getVisibility());
        assertEquals(View.VISIBLE, left.getVisibility());

        // Back to the story list sets the swipe text and left arrow to GONE, not INVISIBLE.
        tap(activity.findViewById(R.id.text_back));
        assertTrue(shown() instanceof KatakanaStoriesFragment);
        assertEquals(View.GONE, swipe.getVisibility());
        assertEquals(View.GONE, left.getVisibility());
    }

    @Test
    public void systemBackExitsOnlyOnASecondPressWithinTwoSeconds() {
        // The first press only shows the exit toast. After 2.1 s that window has passed, so the
        // second press counts as a first press again and shows a second toast. The third press,
        // 1.5 s later, falls inside the window and finishes the activity.
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void joinedHubsAreReachedByTaps() {
        // btnTryItNow opens Learn1Fragment on the Hiragana tab and the quick reference on the
        // Katakana tab.
        tap(activity.findViewById(R.id.btnTryItNow));
        assertTrue(shown() instanceof Learn1Fragment);
        tap(activity.findViewById(R.id.ll_katakana));
        tap(activity.findViewById(R.id.btnTryItNow));
        assertTrue(shown() instanceof QuickReferenceContentFragment);

        // Each pass returns to the Hiragana tab and Practice so every row starts from the same
        // menu. The arrays pair each row name with the fragment it must show, index by index.
        String[] practiceRows = {"Alphabet Quizzes", "Mini Quiz Answers", "Kanji", "How to Use"};
        Class<?>[] hubs = {SelectQuizFragment.class, QuizAnswersLearningFragment.class,
                KanjiMainFragment.class, SplacePageAnimationFragment.class};
        for (int i = 0; i < hubs.length; i++) {
            tap(activity.findViewById(R.id.ll_hiragana));
            row("Practice");
            row(practiceRows[i]);
            assertTrue(practiceRows[i], hubs[i].isInstance(shown()));
        }
        // The Kanji menu leads on to the Kanji screens.
        tap(activity.findViewById(R.id.ll_hiragana));
        row("Practice");
        row("Kanji");
        assertEquals("Kanji", title());
        // The Kanji menu has exactly two rows, and Learn opens the kanji list.
        assertEquals(Arrays.asList("Learn", "Get the Free Kanji app"), rows());
        row("Learn");
        assertTrue(shown() instanceof LearnKanjiListFragment);
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    /**
     * Returns the resource id that the tab's icon drawable was created from, as recorded by
     * Robolectric's drawable shadow.
     */
    private int icon(int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Any item that is neither MenuModel nor LearnModel gives null, so rows() leaves it out and
     * row() never matches it.
     */
    private static String name(Object item) {
        return item instanceof MenuModel ? ((MenuModel) item).getName()
                : item instanceof LearnModel ? ((LearnModel) item).getName() : null;
    }

    private List<String> rows() {
        ListView menu = activity.findViewById(R.id.lv_menu);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            String name = name(menu.getAdapter().getItem(i));
            if (name != null) rows.add(name);
        }
        return rows;
    }

    /** Taps the row of the shown menu that reads name. */
    private void row(String name) {
        // Clicks the first row whose name matches, with a fresh adapter view and the position as
        // id, then idles. A missing name fails with the list of rows present.
        ListView menu = activity.findViewById(R.id.lv_menu);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (name.equals(name(menu.getAdapter().getItem(i)))) {
                menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + name + " in " + rows());
    }
}
