/*
 * Walks the Learn menus of the hiragana and katakana tabs end to end. It covers manual paging
 * through the lite set to the mini quiz and finish page, the full set once bought, auto play, the
 * voice and mute settings, the how-it-works video, the modified-letter pager and story links.
 * Every MediaPlayer created during a test is recorded through a listener set before each test.
 * played() turns those players into raw resource names, so sound checks compare readable lists in
 * creation order.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.root.moko.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import models.MenuEventModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import testutil.AppTest;

/** Learn the letters: Hiragana/Katakana menu > Learn > each row of LearnFragment. */
public class LearnTest extends AppTest {
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time and is filled
     * only by the listener in recordSounds.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void recordSounds() {
        // Installed before each test, so players made by the test's first taps are recorded too.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> players.add(shadow));
    }

    private List<String> played() {
        List<String> names = new ArrayList<>();
        // getResourceEntryName drops the package and type, so a raw resource is listed by its bare
        // name, for example "snd_alif".
        for (ShadowMediaPlayer p : players) names.add(activity.getResources().getResourceEntryName(p.getSourceResId()));
        return names;
    }

    /** Taps row pos of the shown list (the Learn list's header is row 0). */
    private void row(int pos) {
        ListView list = shown().getView().findViewById(R.id.lv_menu);
        // Disabled positions are left unclicked, but idle() still runs, so a tap on them leaves
        // the screen as it was.
        if (list.getAdapter().isEnabled(pos)) { // as the list does on a tap
            // pos is used directly as a child index, so the row must be among the list's current
            // children.
            list.performItemClick(list.getChildAt(pos), pos, pos);
        }
        idle();
    }

    /** Opens Learn > learnRow from the shown tab's menu. */
    private void learn(int learnRow) {
        // Row 0 of the tab menu opens Learn; learnRow is then a position in the Learn list itself.
        row(0);
        row(learnRow);
    }

    private ViewPager pager() {
        return shown().getView().findViewById(R.id.view_pager);
    }

    private View page(int i) {
        // Returns the view of the fragment the adapter gives for index i; getView returns null if
        // that fragment has no view.
        return ((FragmentPagerAdapter) pager().getAdapter()).getItem(i).getView();
    }

    private void swipeTo(int i) {
        pager().setCurrentItem(i);
        idle();
    }

    private boolean swipes() {
        // Sends a single ACTION_DOWN at (10, 10) straight to onTouchEvent; a SwipeEnabledViewPager
        // with swiping off returns false, so the result tells whether swiping is on.
        return pager().onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    private static void wait(int ms) {
        // Advances the main looper's clock by ms, running the tasks that fall due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void manualLearningGoesThroughTheLitePagesToTheMiniQuizAndFinish() {
        learn(1);
        assertEquals("Swipe to continue", title());
        assertEquals(11, pager().getAdapter().getCount()); // 10 free letters + the mini quiz
        View letter = page(0);
        assertEquals("ا Alif", ((TextView) letter.findViewById(R.id.tv_first_detail)).getText().toString());
        assertEquals("حصان Hesan (Horse)", ((TextView) letter.findViewById(R.id.tv_second_detail)).getText().toString());
        // The background must be a ColorDrawable; any other drawable type fails the cast before
        // the colour is compared.
        assertEquals(Color.parseColor("#FFF3E0"), ((ColorDrawable) letter.findViewById(R.id.rl_root).getBackground()).getColor());
        assertEquals(drawable("ar_alif"), shadowOf(((ImageView) letter.findViewById(R.id.iv_learn_image)).getDrawable()).getCreatedFromResId());
        tap(letter.findViewById(R.id.iv_sound_button));
        assertEquals(List.of("snd_alif"), played());

        tap(letter.findViewById(R.id.iv_learn_button));
        assertEquals(View.VISIBLE, letter.findViewById(R.id.rl_write).getVisibility());
        // While the writing panel is open, swiping is off, and the write button turns it back on.
        assertFalse(swipes());
        tap(letter.findViewById(R.id.iv_learn_button_write));
        assertTrue(swipes());

        // Page 10 is the mini quiz, the last of the 11 pages.
        swipeTo(10);
        View quiz = page(10);
        tap(quiz.findViewById(R.id.small_quiz_question1));
        tap(quiz.findViewById(R.id.small_quiz_question2));
        // Two of the three reveals are not enough for Next to appear.
        assertEquals(View.GONE, quiz.findViewById(R.id.small_quiz_btn_next).getVisibility());
        tap(quiz.findViewById(R.id.small_quiz_question3));
        assertEquals("Makura", ((TextView) quiz.findViewById(R.id.small_quiz_question3_answer2)).getText().toString());
        // Swiped away and back, the quiz page's view is made anew: three reveals show Next again.
        pager().setCurrentItem(7, false);
        swipeTo(10);
        quiz = page(10);
        // An enabled first question shows that the earlier reveal was not carried onto the new
        // view.
        assertTrue(quiz.findViewById(R.id.small_quiz_question1).isEnabled());
        for (int id : new int[]{R.id.small_quiz_question1, R.id.small_quiz_question2, R.id.small_quiz_question3}) {
            tap(quiz.findViewById(id));
        }
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.small_quiz_btn_next).getVisibility());
        tap(quiz.findViewById(R.id.small_quiz_btn_next));
        assertTrue(shown() instanceof FinishLearnFragment);
        assertEquals(activity.getString(R.string.welldone), title());
        assertEquals(View.VISIBLE, shown().getView().findViewById(R.id.btn_upgrade).getVisibility());
        tap(shown().getView().findViewById(R.id.btn_quiz));
        assertTrue(shown() instanceof PracticeFragment);
    }

    @Test
    public void theFullSetNeedsThePurchaseAndEndsOnTheFullFinishPage() {
        app().getSession().setFullHira(true);
        learn(1);
        assertEquals(29, pager().getAdapter().getCount()); // 28 letters + finish
        // Pages 0 to 27 are the letters, so page 28 is the finish page.
        swipeTo(28);
        tap(page(28).findViewById(R.id.btn_quiz));
        assertTrue(shown() instanceof PracticeFragment);
    }

    @Test
    public void autoPlayLocksSwipingAndMovesOnAfterEachSound() {
        learn(2);
        assertEquals("Auto Play Mode", title());
        assertFalse(swipes());
        // After 1.5 s only the first letter's sound has been created.
        wait(1500);
        assertEquals(List.of("snd_alif"), played());
        wait(2000); // the sound lasts 1 s, the page waits 1 s more
        // At 3.5 s in all, the pager has moved to page 1 and that page's sound has followed.
        assertEquals(1, pager().getCurrentItem());
        assertEquals(List.of("snd_alif", "snd_ba"), played());
    }

    @Test
    public void theVoiceSwitchPlaysDrMokusVoice() {
        row(0);
        // The switch writes straight to the session, which is checked before any sound plays.
        tap(shown().getView().findViewById(R.id.switch_voice));
        assertTrue(app().getSession().isPlayDrMokuSound());
        row(1);
        // The same first-letter sound button then loads moku_alif instead of snd_alif.
        tap(page(0).findViewById(R.id.iv_sound_button));
        assertEquals(List.of("moku_alif"), played());
    }

    @Test
    public void muteAllSoundDisablesTheVoiceSwitchAndAutoPlayWaitsOnTheFirstLetter() {
        app().getSession().setMuteAllSound(true);
        row(0);
        assertFalse(shown().getView().findViewById(R.id.switch_voice).isEnabled());
        row(2);
        // Five seconds is past the 3.5 s that moves auto play on when sound is allowed, yet
        // nothing plays and the pager stays on page 0.
        wait(5000);
        assertTrue(played().isEmpty());
        assertEquals(0, pager().getCurrentItem());
    }

    @Test
    public void aTapOnTheLearnHeaderRowChangesNothing() {
        row(0);
        // The second row(0) lands on the Learn list's header, after which the shown fragment must
        // still be LearnFragment.
        row(0);
        assertTrue(shown() instanceof LearnFragment);
    }

    @Test
    public void miniQuizAnswersLeadToFinishWhoseUpgradeHidesOnceBought() {
        // Posting on the default EventBus is expected to bring up the mini-quiz answer page
        // directly, without going through the menus.
        EventBus.getDefault().post(new MenuEventModel(0, "small_quiz_answer"));
        assertEquals("Sushiya\nA sushi bar", ((TextView) shown().getView().findViewById(R.id.small_quiz_question1_answer1)).getText().toString());
        tap(shown().getView().findViewById(R.id.small_quiz_btn_next));
        tap(shown().getView().findViewById(R.id.btn_upgrade));
        assertTrue(shown() instanceof UpgradeFragment);

        app().getSession().setFullHira(true);
        // The finish event is posted after setFullHira, so the finish page is built with the
        // purchase already set.
        EventBus.getDefault().post(new MenuEventModel(0, "finish"));
        assertEquals(View.INVISIBLE, shown().getView().findViewById(R.id.btn_upgrade).getVisibility());
    }

    @Test
    public void howItWorksPlaysTheRawVideo() {
        row(0);
        row(3);
        VideoView video = shown().getView().findViewById(R.id.video_view);
        Uri uri = Uri.parse(shadowOf(video).getVideoURIString());
        // The video URI ends in a numeric raw resource id, which is turned back into its resource
        // name for the check.
        int id = Integer.parseInt(uri.getLastPathSegment());
        assertEquals(activity.getPackageName() + ":raw/how_it_works", activity.getResources().getResourceName(id));
    }

    @Test
    public void modifiedLettersAreFourPagesCountedInTheTitle() {
        row(0);
        row(4);
        ViewPager pages = shown().getView().findViewById(R.id.modified_kana_pager);
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals("Modified Kana 1 of 4", title());
        // Page index 2 is shown as 3 because the title counts from 1.
        pages.setCurrentItem(2);
        idle();
        assertEquals("Modified Kana 3 of 4", title());
    }

    @Test
    public void storiesOpenFromALetterAndFromTheListOnceBought() {
        tap(activity.findViewById(R.id.ll_katakana));
        learn(1);
        swipeTo(6); // "ta" in the free set
        ImageView link = page(6).findViewById(R.id.iv_learn_link_story_button);
        assertEquals(View.VISIBLE, link.getVisibility());
        tap(link);
        assertStory("ku_ke_ta");

        tap(activity.findViewById(R.id.ll_katakana));
        learn(3); // Katakana Stories
        // Without the full-kana flag, the stories row opens the upgrade page instead.
        assertTrue(shown() instanceof UpgradeFragment);
        app().getSession().setFullKana(true);
        // The tab is tapped again to return to its menu before each new path.
        tap(activity.findViewById(R.id.ll_katakana));
        learn(3);
        row(1); // Ku Ke Ta
        assertStory("ku_ke_ta");
        tap(activity.findViewById(R.id.ll_katakana));
        learn(1);
        swipeTo(35); // "su", a whole part of su_nu only
        tap(page(35).findViewById(R.id.iv_learn_link_story_button));
        assertStory("su_nu");
    }

    @Test
    public void aChartLetterPageLinksToItsStory() {
        app().getSession().setFullKana(true);
        tap(activity.findViewById(R.id.ll_katakana));
        row(2); // Chart
        row(0); // Quick Reference
        ListView chart = shown().getView().findViewById(R.id.lv_chart_basic);
        for (int i = 1; i < chart.getAdapter().getCount(); i++) {
            View cells = chart.getAdapter().getView(i, null, chart);
            if ("s".equals(((TextView) cells.findViewById(R.id.chart_numeric_text_0)).getText().toString())) {
                tap(cells.findViewById(R.id.chart_numeric_text_3)); // "su"
                break;
            }
        }
        // The cast assumes the shown fragment implements TitledFragment.
        assertEquals("su", ((TitledFragment) shown()).getFragmentTitle());
        ImageView link = shown().getView().findViewById(R.id.iv_learn_link_story_button);
        assertEquals(drawable("su_katakana_link_story"), shadowOf(link.getDrawable()).getCreatedFromResId());
        tap(link);
        assertStory("su_nu");
    }

    private void assertStory(String name) {
        assertTrue(shown() instanceof KatakanaStoriesItemFragment);
        ViewPager pages = pager();
        // Every story checked here has three pages.
        assertEquals(3, pages.getAdapter().getCount());
        ImageView image = page(0).findViewById(R.id.iv_story_image);
        // Story images follow the story_<name>_<n> pattern, with page 0 showing story_<name>_1.
        assertEquals(drawable("story_" + name + "_1"), shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    private int drawable(String name) {
        // getIdentifier returns 0 for an unknown name, so a missing drawable fails the comparison
        // instead of throwing.
        return activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
    }
}
