/*
 * Robolectric tests of the practice quizzes. Rows of lv_menu lead to a QuizRootFragment, whose
 * view-pager pages hold visual or audio questions while the toolbar title counts the pages. A
 * QuizResultFragment then shows the score, plays a tone, saves a badge in the session and offers
 * share and upgrade buttons. Every media player created is collected in sounds, so the last entry
 * is the latest sound. later moves main-looper time forward because pages advance after a delay.
 */
package fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adaptor.BasicViewPagerAdapter;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.root.moko.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import models.MenuModel;
import models.QuizResultModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import testutil.AppTest;

public class PracticeQuizTest extends AppTest {
    /**
     * Filled in creation order by the listener set in hostParts.
     */
    private final List<ShadowMediaPlayer> sounds = new ArrayList<>();

    @Before
    public void hostParts() {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        // A device grants INTERNET at install; Robolectric does not by itself.
        shadowOf(app()).grantPermissions(Manifest.permission.INTERNET);
    }

    private void row(int position) {
        ListView list = activity.findViewById(R.id.lv_menu);
        // Disabled rows such as headers are skipped as a real tap would skip them; idle then lets
        // the chosen screen attach.
        if (list.getAdapter().isEnabled(position)) { // as the list does on a tap
            list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        }
        idle();
    }

    private int badge(int position) {
        // The badge is the icon resource held by the row's MenuModel, not a drawable read from a
        // view.
        return ((MenuModel) ((ListView) activity.findViewById(R.id.lv_menu)).getItemAtPosition(position)).getIconRes();
    }

    private static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    private int quizImage() {
        return shadowOf(((ImageView) page().getView().findViewById(R.id.iv_quiz)).getDrawable()).getCreatedFromResId();
    }

    private Fragment page() {
        QuizRootFragment root = (QuizRootFragment) shown();
        // The shown page is found by asking the adapter for the fragment at the pager's current
        // item.
        return ((BasicViewPagerAdapter) root.viewPager.getAdapter()).getItem(root.viewPager.getCurrentItem());
    }

    /** The right option of the page shown, or a wrong one. */
    private Button option(boolean right) {
        Fragment f = page();
        View v = f.getView();
        // Visual pages compare button tags with the answer's resource id, audio pages with the
        // model's answer; null is returned when no button fits.
        Object answer = f instanceof QuizFragment ? (Object) ((QuizFragment) f).model.getAnswerResId()
                : ((QuizAudioFragment) f).model.getAnswer();
        for (int id : new int[]{R.id.button_option_1, R.id.button_option_2, R.id.button_option_3, R.id.button_option_4}) {
            Button b = v.findViewById(id);
            if (answer.equals(b.getTag()) == right) return b;
        }
        return null;
    }

    @Test
    public void visualQuizAnsweredRightAndWrongToResultAndBadge() {
        row(1); // Practice
        row(0); // Visual Recognition
        row(0); // Basic Hiragana Quiz
        // Row 0 here is a header, so the easy level is row 1.
        row(1); // Easy (10 Random Questions), under the header row
        assertEquals("1/10", title());
        tap(option(true));
        assertEquals(R.drawable.correct_answer, quizImage());
        // The next page appears only after a delay; one second of looper time is enough.
        later(1000);
        assertEquals("2/10", title());
        Button right = option(true);
        tap(option(false));
        assertEquals(R.drawable.wrong_answer, quizImage());
        // After a wrong answer the right button is shown pressed.
        assertTrue(right.isPressed());
        for (int i = 2; i < 10; i++) {
            later(1000);
            tap(option(true));
        }
        later(1000);
        assertTrue(shown() instanceof QuizResultFragment);
        assertEquals("Well Done!", title());
        // One wrong out of ten gives 9/10; the tone is not_bad_score even though the title reads
        // Well Done!.
        assertEquals("You scored 9/10", ((TextView) activity.findViewById(R.id.tv_score)).getText().toString());
        ShadowMediaPlayer sound = sounds.get(sounds.size() - 1);
        assertEquals(R.raw.not_bad_score, sound.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, sound.getState());
        tap(activity.findViewById(R.id.btn_quiz));
        assertTrue(shown() instanceof PracticeFragment);
        row(0);
        row(0);
        // Reopening the same list shows the Easy row with the nice badge.
        assertEquals(R.drawable.small_badge_nice, badge(1));
    }

    @Test
    public void resultSavesBadgeNeverLowersPerfectAndShares() {
        // Posting the result event straight to EventBus shows the result screen without playing a
        // quiz; this first one is a full 20 of 20.
        EventBus.getDefault().post(new QuizResultModel("quiz_result", 20, 1, 0, 20));
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_perfect).getVisibility());
        assertEquals(R.raw.perfect_quiz, sounds.get(sounds.size() - 1).getSourceResId());
        EventBus.getDefault().post(new QuizResultModel("quiz_result", 4, 1, 0, 20));
        idle();
        assertEquals("You scored 4/20", ((TextView) activity.findViewById(R.id.tv_score)).getText().toString());
        // The session keeps one value per quiz slot; after both results only the second slot is
        // set, to 2.
        assertEquals(Arrays.asList(0, 2, 0, 0, 0, 0), app().getSession().getHiraQuizScore());

        tap(activity.findViewById(R.id.btn_share));
        Intent facebook = shadowOf(activity).getNextStartedActivity();
        // Without the purchase flags, sharing opens the social activity with the score quoted in
        // its extras, and the second share button is hidden.
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());
        assertTrue(facebook.getExtras().toString().contains("quote=I just scored 4/20"));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_share_twitter).getVisibility());
        tap(activity.findViewById(R.id.btn_upgrade));
        assertTrue(shown() instanceof UpgradeFragment);

        app().getSession().setFullHira(true);
        app().getSession().setFullKana(true);
        EventBus.getDefault().post(new QuizResultModel("quiz_result", 4, 1, 1, 20));
        idle();
        // With both flags set, the upgrade button hides and the second share button becomes
        // usable.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_upgrade).getVisibility());
        tap(activity.findViewById(R.id.btn_share_twitter));
        Intent tweet = shadowOf(activity).getNextStartedActivity();
        assertTrue(tweet.getStringExtra(Intent.EXTRA_TEXT).startsWith("I just scored 4/20 on Professor Kana's Katakana quiz!"));
    }

    @Test
    public void listeningQuizFromTheFreeSetToResultLeavesVisualBadges() {
        tap(activity.findViewById(R.id.ll_katakana));
        row(1); // Practice
        row(1); // Audio Recognition
        row(0); // Basic Katakana Listening Quiz
        // Looper time is moved on so the first page and its sound are ready before the loop checks
        // them.
        later(1500);
        List<String> free = Arrays.asList(activity.getResources().getStringArray(R.array.quiz_kata_basic_listen_button_text_lite));
        for (int i = 0; i < 20; i++) {
            assertEquals((i + 1) + "/20", title());
            ShadowMediaPlayer sound = sounds.get(sounds.size() - 1);
            assertEquals(ShadowMediaPlayer.State.STARTED, sound.getState());
            assertEquals(((QuizAudioFragment) page()).model.getAudioName(),
                    activity.getResources().getResourceEntryName(sound.getSourceResId()));
            Button answer = option(true);
            // Each right answer must be one of the free set's button texts.
            assertTrue(free.contains(answer.getText().toString()));
            tap(option(i > 0));
            // Question 0 is answered wrong and the rest right, so the counter reads 0 after the
            // first and i after question i, e.g. 5 after the sixth.
            assertEquals("" + (i == 0 ? 0 : i), ((TextView) page().getView().findViewById(R.id.tv_correct_answers)).getText());
            // btn_show_answer moves on to the next page.
            tap(page().getView().findViewById(R.id.btn_show_answer));
        }
        assertEquals("You scored 19/20", ((TextView) activity.findViewById(R.id.tv_score)).getText().toString());
        // Audio quizzes leave the visual badge list untouched: all six values stay 0.
        assertEquals(Arrays.asList(0, 0, 0, 0, 0, 0), app().getSession().getKataQuizScore());
    }

    @Test
    public void hideOptionsSwitchIsKeptAndListeningGoesOnByNext() {
        row(1);
        row(0);
        row(0);
        ListView list = activity.findViewById(R.id.lv_menu);
        View header = list.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // A real touch down and up in the header's middle flips the hide-options switch, which
        // performItemClick on a disabled row would not do.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, header.getWidth() / 2f, header.getHeight() / 2f, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, header.getWidth() / 2f, header.getHeight() / 2f, 0));
        later(500);
        assertTrue(app().getSession().isHideQuizOptions());
        row(0); // the header row as a list item: nothing happens
        assertTrue(shown() instanceof QuizOptionFragment);

        tap(activity.findViewById(R.id.text_back));
        tap(activity.findViewById(R.id.text_back));
        row(1); // Audio Recognition
        row(0);
        // With options hidden, the answer buttons are INVISIBLE and the next control is the way
        // on.
        assertEquals(View.INVISIBLE, page().getView().findViewById(R.id.button_option_1).getVisibility());
        View next = page().getView().findViewById(R.id.btn_show_answer);
        assertEquals(View.VISIBLE, next.getVisibility());
        tap(next);
        assertEquals("2/20", title());
    }

    @Test
    public void paidRowsAskForUpgradeUntilBought() {
        row(1);
        row(1); // Audio Recognition
        row(1); // Modified Hiragana Listening Quiz
        assertTrue(shown() instanceof UpgradeFragment);
        tap(activity.findViewById(R.id.text_back));
        tap(activity.findViewById(R.id.text_back));
        row(0); // Visual Recognition
        row(1); // Modified Hiragana Quiz
        assertTrue(shown() instanceof UpgradeFragment);
        tap(activity.findViewById(R.id.text_back));
        row(0);
        // In the visual list the free easy level is row 1; the 20-question level at row 2 is paid.
        row(2); // Basic (20 Random Questions)
        assertTrue(shown() instanceof UpgradeFragment);
        tap(activity.findViewById(R.id.text_back));

        // Only the hiragana flag is set here, and that opens this row.
        app().getSession().setFullHira(true);
        row(2);
        assertEquals("1/20", title());
    }

    @Test
    public void leavingAQuizAsksFirst() {
        row(1);
        row(0);
        row(0);
        row(1);
        tap(activity.findViewById(R.id.text_back));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button keeps the quiz; the positive one leaves to the level list.
        tap(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(shown() instanceof QuizRootFragment);
        tap(activity.findViewById(R.id.text_back));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(shown() instanceof QuizOptionFragment);
    }
}
