/*
 * Robolectric tests of the older quiz screens. The alphabet, reading and listening quizzes are
 * played through to a result fragment, whose status text, animation, tone and later badge are
 * checked; paid levels, score bands, sharing, quit dialogs and rebuilding screens are covered as
 * well. Each test reaches a screen with open, which passes a message to activity.updateFragment
 * and then taps ids in order. play answers questions by reading the quiz fragment's current answer
 * through the supplier it is given. buy sets the session purchase flags that unlock paid levels,
 * and badges are read back as the resource name of the drawable on a level's radio button.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.root.moko.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import testutil.AppTest;

/** The older quizzes: hub, alphabet, reading and listening quizzes, results, paid levels. */
public class OldQuizTest extends AppTest {
    /**
     * The alphabet quiz's four option ids, passed to play as its varargs array.
     */
    private static final int[] VISUAL = {R.id.visual_first_option_layout, R.id.visual_second_option_layout,
            R.id.visual_third_option_layout, R.id.visual_fourth_option_layout};

    private <T extends View> T v(int id) {
        // The lookup covers the whole activity, so an id must be unique among the attached views
        // at that moment.
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    private void open(String message, int... taps) {
        // idle runs pending main-looper work so the fragment is attached before its ids are
        // tapped; each id must exist on the screen left by the previous tap.
        activity.updateFragment(message);
        idle();
        for (int id : taps) tap(v(id));
    }

    private void buy() {
        app().getSession().setFullHira(true);
        app().getSession().setFullKana(true);
    }

    private String drawableName(int id, boolean background) {
        View view = v(id);
        // The shadow remembers which resource a drawable was made from, so colours and badges are
        // compared by entry name; when background is false the view must be an ImageView.
        return activity.getResources().getResourceEntryName(shadowOf(background
                ? view.getBackground() : ((ImageView) view).getDrawable()).getCreatedFromResId());
    }

    /** Answers n questions, the first `right` of them right, checking the green and red marks. */
    private void play(Supplier<String> answer, int n, int right, int next, int... options) {
        for (int i = 0; i < n; i++) {
            // Reset for each question: correct ends as the option whose first child's text equals
            // the answer, and wrong as the last non-matching option scanned.
            int correct = 0, wrong = 0;
            for (int id : options) {
                String shown = ((TextView) ((ViewGroup) v(id)).getChildAt(0)).getText().toString();
                // answer.get() is read before the tap, so it gives the current question's answer.
                if (shown.equals(answer.get())) correct = id; else wrong = id;
            }
            // E.g. n=15, right=8: questions 0 to 7 tap the right option and 8 to 14 the wrong one,
            // leaving 8 right.
            tap(v(i < right ? correct : wrong));
            // The right option turns green even when it wasn't chosen; the red check applies only
            // after a wrong tap.
            assertTrue(drawableName(correct, true).contains("green"));
            if (i >= right) assertTrue(drawableName(wrong, true).contains("red"));
            tap(v(next));
        }
    }

    @Test
    public void alphabetQuizAllRightEndsAllCorrectWithToneAndBadge() {
        open("abc", R.id.reading_layout_, R.id.alphabet_quiz, R.id.visual_easy_layout);
        EasyVisualQuizFragment quiz = (EasyVisualQuizFragment) shown();
        // Fourteen answers are given first, so the media provider set below records sounds only
        // from the last answer onward.
        play(() -> quiz.visulaquiz.getANSWER(), 14, 14, R.id.visual_next, VISUAL);
        // After 14 answers the two labels read 15 of 15 and 14.
        assertEquals("15 of 15", text(R.id.total_right_answer));
        assertEquals("14", text(R.id.visual_total_correct_counter));
        List<Object> sounds = new ArrayList<>();
        // Registered this late so the list holds only sources opened from here on; the test
        // expects exactly one.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        play(() -> quiz.visulaquiz.getANSWER(), 1, 1, R.id.visual_next, VISUAL);

        assertTrue(shown() instanceof ResultFragment);
        assertEquals("ALL CORRECT", text(R.id.status_text));
        assertEquals(View.VISIBLE, v(R.id.all_correct_gif).getVisibility());
        assertEquals(1, sounds.size());
        // Reopening the hub shows the badge the finished quiz saved.
        open("abc", R.id.reading_layout_, R.id.alphabet_quiz);
        assertEquals("small_badge_all_correct", drawableName(R.id.easy_radio_button_alphabet, false));
    }

    @Test
    public void readingQuizAllWrongEndsNotBadWithBadge() {
        open("abc", R.id.reading_layout_, R.id.reading_layouts, R.id.easy_quiz_basic_word);
        EasyReadingFragment quiz = (EasyReadingFragment) shown();
        // right is 0, so all 15 questions take the wrong branch and its red check.
        play(() -> quiz.curruntQuiz.getANSWER(), 15, 0, R.id.next, R.id.first_option_layout,
                R.id.second_option_layout, R.id.third_option_layout, R.id.fourth_option_layout);

        // Zero right out of 15 still lands in the NOT BAD band.
        assertEquals("NOT BAD", text(R.id.status_text));
        assertEquals(View.VISIBLE, v(R.id.not_bad_gif).getVisibility());
        open("abc", R.id.reading_layout_, R.id.reading_layouts);
        assertEquals("small_badge_not_bad", drawableName(R.id.easy_radio_button, false));
    }

    @Test
    public void listeningQuizPlaysAssetSoundsAndHalfRightEndsNice() throws Exception {
        List<ShadowMediaPlayer> players = recordPlayers();
        open("abc", R.id.listening_layout, R.id.basic_listening_easy_button_layout);
        ListeningAudioQuizFragment quiz = (ListeningAudioQuizFragment) shown();
        // The question's sound is already started once the screen opens.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(quiz.mediaPlayer).getState());
        // Once the question's sound has ended, nothing goes on polling it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(quiz.autoPlayHandler.hasCallbacks(quiz.autoPlayCheck));
        tap(v(R.id.listening_question_text));
        tap(v(R.id.listening_question_text));
        // 8 of 15 right, just over half, gives NICE.
        play(() -> quiz.visulaquiz.getANSWER(), 15, 8, R.id.next_listening, R.id.listening_first_option_layout,
                R.id.listening_second_option_layout, R.id.listening_third_option_layout,
                R.id.listening_fourth_option_layout);

        assertEquals("NICE", text(R.id.status_text));
        // Each question's player is let go when the next is made, and none plays over the result.
        for (ShadowMediaPlayer player : players.subList(0, 17)) {
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
        // The result's tone is let go once it has played.
        assertTrue(playing(players, "nice_quiz_tone.mp3"));
        assertTrue(lastReleasedOnceDone(players));
        open("abc", R.id.listening_layout);
        assertEquals("small_badge_nice", drawableName(R.id.easy_radio_button_listening, false));
    }

    @Test
    public void paidLevelStaysLockedUntilPurchasedThenPlaysToItsBadge() {
        open("abc", R.id.reading_layout_, R.id.alphabet_quiz);
        // Before purchase the paid level's entry is hidden, and the advance_word row leads to
        // UpgradeFragment instead.
        assertEquals(View.GONE, v(R.id.advance_easy_alphabet_quiz_basic_word).getVisibility());
        tap(v(R.id.advance_word));
        assertTrue(shown() instanceof UpgradeFragment);

        buy();
        // After buy, the same path reaches the paid level; 25 right answers lead to
        // AdvanceResultFragment.
        open("abc", R.id.reading_layout_, R.id.alphabet_quiz, R.id.advance_easy_alphabet_quiz_basic_word);
        AdvanceEasyAlphabetFragment quiz = (AdvanceEasyAlphabetFragment) shown();
        play(() -> quiz.curruntQuiz.getANSWER(), 25, 25, R.id.advance_next, R.id.advance_first_option_layout,
                R.id.advance_second_option_layout, R.id.advance_third_option_layout, R.id.advance_fourth_option_layout);
        assertTrue(shown() instanceof AdvanceResultFragment);
        assertEquals("ALL CORRECT", text(R.id.status_text));
        open("abc", R.id.reading_layout_, R.id.alphabet_quiz);
        assertEquals("small_badge_all_correct", drawableName(R.id.advance_alphabet_easy_radio_button, false));
    }

    /** An ALL CORRECT advanced result shows a review button that leads back to the quiz's levels. */
    @Test
    public void advancedListeningAllRightReviewsBackToItsLevels() throws Exception {
        // buy runs before open so the advanced listening level is reachable.
        buy();
        List<ShadowMediaPlayer> players = recordPlayers();
        open("advanceforlist", R.id.advance_listening_easy_layout);
        AdvanceListeningAudioQuizFragment quiz = (AdvanceListeningAudioQuizFragment) shown();
        play(() -> quiz.visulaquiz.getANSWER(), 15, 15, R.id.advance_next_listening, R.id.advance_listening_first_option_layout,
                R.id.advance_listening_second_option_layout, R.id.advance_listening_third_option_layout,
                R.id.advance_listening_fourth_option_layout);
        assertEquals("ALL CORRECT", text(R.id.status_text));
        for (ShadowMediaPlayer player : players.subList(0, 15)) {
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
        assertTrue(playing(players, "all_correct_tone.mp3"));
        assertTrue(lastReleasedOnceDone(players));
        View review = v(R.id.review_image_reading);
        // The review button must have a real laid-out size, not just a visible flag, for the tap
        // below to land.
        assertTrue(review.isShown() && review.getWidth() > 0 && review.getHeight() > 0);
        tap(review);
        assertTrue(shown() instanceof SelectListeningQuizLevelFragment);
    }

    private String band(Fragment result, String level, int score) {
        Bundle args = new Bundle();
        args.putInt("score", score);
        args.putString("level", level);
        args.putString("readinglevel", "none");
        result.setArguments(args);
        // commitNow attaches the fragment synchronously so its status text exists when read; the
        // returned label, e.g. 15/8 NICE, matches the case format.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment, result).commitNow();
        return level + "/" + score + " " + text(R.id.status_text);
    }

    @Test
    public void bandsSplitAtHalfAndAtFullScoreForEveryLevel() {
        // Each case is level/score band. 15/7 is below half and gives NOT BAD, 15/8 gives NICE,
        // and only the full score gives ALL CORRECT; 30/15 shows that exactly half is still NOT
        // BAD.
        String[] basic = {"15/7 NOT BAD", "15/8 NICE", "15/14 NICE", "15/15 ALL CORRECT", "30/15 NOT BAD",
                "30/16 NICE", "55/27 NOT BAD", "55/28 NICE", "55/55 ALL CORRECT"};
        String[] advanced = {"25/12 NOT BAD", "25/13 NICE", "83/41 NOT BAD", "83/42 NICE", "83/82 NICE",
                "83/83 ALL CORRECT", "58/29 NOT BAD", "58/30 NICE", "58/58 ALL CORRECT"};
        for (String c : basic) {
            // Splitting on slash or space with limit 3 keeps ALL CORRECT whole in p[2]; only p[0]
            // and p[1] are used to rebuild the label.
            String[] p = c.split("[/ ]", 3);
            assertEquals(c, band(new ResultFragment(activity), p[0], Integer.parseInt(p[1])));
        }
        for (String c : advanced) {
            String[] p = c.split("[/ ]", 3);
            assertEquals(c, band(new AdvancereadingResultFragment(activity), p[0], Integer.parseInt(p[1])));
        }
    }

    @Test
    public void resultSharesThroughChooserAndExplainsUpgrade() {
        ResolveInfo twitter = new ResolveInfo();
        twitter.activityInfo = new ActivityInfo();
        twitter.activityInfo.packageName = "com.twitter.android";
        twitter.activityInfo.name = "com.twitter.Composer";
        // Registers an activity for plain-text ACTION_SEND; the test then expects the share intent
        // inside the chooser to carry that package.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), twitter);
        band(new ResultFragment(activity), "15", 8);

        tap(v(R.id.share_score_button));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.twitter.android", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("I just scored 8 out of 15"));

        tap(v(R.id.why_upgrade_free));
        assertTrue(shown() instanceof WhyUpgradeFrament);
        tap(v(R.id.why_upgrade_back));
        assertTrue(shown() instanceof ReafingQuizContentFragment);
    }

    /** A screen the system rebuilds (process restore) comes back without its constructor's context. */
    @Test
    public void olderScreensSurviveTheSystemRebuildingThem() {
        String[] messages = {"abc", "advanceforread", "adavanceresultforreading", "advanceforlist", "c", "more", "learnone"};
        for (String message : messages) {
            open(message);
            // recreate rebuilds the activity; the check is that the restored fragment still
            // creates a view.
            recreate();
            assertTrue(message, shown().getView() != null);
        }
        // These result fragments take the activity in their constructor, so they are added
        // directly with arguments, as band does, and then rebuilt.
        Fragment[] results = {new ResultFragment(activity), new AdvanceListeningResultFragment(activity), new WritingResultFragment(activity)};
        for (Fragment result : results) {
            Bundle args = new Bundle();
            args.putInt("score", 8);
            args.putString("level", "15");
            args.putString("readinglevel", "none");
            args.putString("mode", "isolated");
            result.setArguments(args);
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment, result).commitNow();
            recreate();
            assertTrue(shown().getView() != null);
        }
    }

    /** All nine quit controls, writing forms included: No stays, Yes goes back to the levels. */
    @Test
    public void quitAsksFirstThenGoesBackOnYes() {
        buy();
        // Each row holds the hub message, the level id to tap and the fragment class expected
        // after quitting with Yes.
        Object[][] quizzes = {
                {"advanceforread", R.id.easy_quiz_basic_word, ReadingQuizFragment.class},
                {"advanceforread", R.id.advance_easy_quiz_basic_word, ReadingQuizFragment.class},
                {"adavanceresultforreading", R.id.advance_easy_alphabet_quiz_basic_word, AlphabetQuizFragment.class},
                {"advanceforlist", R.id.basic_listening_easy_button_layout, SelectListeningQuizLevelFragment.class},
                {"advanceforlist", R.id.advance_listening_easy_layout, SelectListeningQuizLevelFragment.class},
                {"c", R.id.basic_writing, WritingFragment.class},
                {"c", R.id.writing_initial, WritingFragment.class},
                {"c", R.id.writing_medial, WritingFragment.class},
                {"c", R.id.writing_final, WritingFragment.class}};
        for (Object[] q : quizzes) {
            open((String) q[0], (Integer) q[1]);
            Fragment quiz = shown();
            tap(v(R.id.quit_quiz));
            // No is clicked on the dialog itself; the dialog must then close with the same quiz
            // still shown.
            ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertSame(quiz, shown());
            tap(v(R.id.quit_quiz));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
            // The quiz's class name is the assertion message, so a failure names the row that
            // broke.
            assertEquals(quiz.getClass().getSimpleName(), q[2], shown().getClass());
        }
    }
}
