/*
 * Robolectric tests of the older writing practice, run with native graphics so the pixels of the
 * drawn bitmap can be read. A form is opened from the hub message c. Letters are checked with
 * char_image_for_write and stepped with char_image_for_write_next, and the question text shows
 * which letter is current. The tests also cover the stroke animation each form loads, the result
 * screen and its tick, and that quitting with No keeps the letter.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adaptor.WriteGifViewMedial;
import adaptor.WritingGifView;
import adaptor.WritingGifViewFinal;
import adaptor.WritingGifViewInitial;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.root.moko.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import testutil.AppTest;

/** The older writing practice: hub, the four forms, the result and its tick. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OldWritingTest extends AppTest {

    private <T extends View> T v(int id) {
        return activity.findViewById(id);
    }

    private String question() {
        return ((TextView) v(R.id.question_writing)).getText().toString();
    }

    private void openForm(int form) {
        activity.updateFragment("c");
        idle();
        tap(v(form));
    }

    private void stroke(View pad, int action, float x, float y) {
        // Down time and event time are the same here; a stroke is a DOWN, a MOVE and an UP sent in
        // that order.
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void isolatedFormFromFirstLetterThroughDrawnSubmitToResultTick() throws Exception {
        List<ShadowMediaPlayer> players = recordPlayers();
        activity.updateFragment("abc");
        idle();
        // Writing is paid: before the purchase flags are set, this tap leads to UpgradeFragment.
        tap(v(R.id.writing_layout));
        assertTrue(shown() instanceof UpgradeFragment);
        app().getSession().setFullHira(true);
        app().getSession().setFullKana(true);
        activity.updateFragment("abc");
        idle();
        tap(v(R.id.writing_layout));
        tap(v(R.id.basic_writing));
        assertEquals("Write Alif", question());

        // The drawing pad is the first child of draq_pttern, and touches are sent to it directly.
        View pad = ((ViewGroup) v(R.id.draq_pttern)).getChildAt(0);
        // A horizontal stroke along y=20 from x=20 to x=100, so pixel (60,20) lies on it and
        // (60,60) does not.
        stroke(pad, MotionEvent.ACTION_DOWN, 20, 20);
        stroke(pad, MotionEvent.ACTION_MOVE, 60, 20);
        stroke(pad, MotionEvent.ACTION_UP, 100, 20);
        tap(v(R.id.char_image_for_write));
        ImageView drawing = v(R.id.writing_image);
        assertEquals(View.VISIBLE, drawing.getVisibility());
        Bitmap drawn = ((BitmapDrawable) drawing.getDrawable()).getBitmap();
        // Alpha is forced to full so only the colour is compared; the point off the line must be
        // exactly white.
        assertEquals(Color.BLACK, drawn.getPixel(60, 20) | 0xFF000000);
        assertEquals(Color.WHITE, drawn.getPixel(60, 60));
        WritingGifView animation = v(R.id.stroke_image_show_write);
        assertEquals(View.VISIBLE, animation.getVisibility());
        assertEquals(R.raw.gif_alif, animation.getGIFResource());

        tap(v(R.id.char_image_for_write_next));
        assertEquals("Write Ba", question());
        assertEquals(View.VISIBLE, v(R.id.writing_draw).getVisibility());
        // Letters 2 to 28 are submitted undrawn, 27 check-and-next pairs after Ba, which end on
        // the result screen.
        for (int letter = 2; letter <= 28; letter++) {
            tap(v(R.id.char_image_for_write));
            tap(v(R.id.char_image_for_write_next));
        }
        assertTrue(shown() instanceof WritingResultFragment);
        assertEquals("NICE", ((TextView) v(R.id.status_text)).getText().toString());
        // The result's tone is let go once it has played.
        assertTrue(playing(players, "nice_quiz_tone.mp3"));
        assertTrue(lastReleasedOnceDone(players));

        // share_writing leads back to WritingFragment, where the basic form's badge now shows the
        // tick.
        tap(v(R.id.share_writing));
        assertTrue(shown() instanceof WritingFragment);
        assertEquals(R.drawable.writing_tick,
                shadowOf(((ImageView) v(R.id.writing_basic_badge)).getDrawable()).getCreatedFromResId());
    }

    /** Submits the form's second letter (Ba) and returns its stroke animation view. */
    private <T extends View> T secondLetterAnimation(int form, int animation) {
        openForm(form);
        tap(v(R.id.char_image_for_write));
        tap(v(R.id.char_image_for_write_next));
        tap(v(R.id.char_image_for_write));
        // Check, next, then check again: the question must now be the second letter, Ba.
        assertTrue(question().endsWith(" Ba"));
        return v(animation);
    }

    private void quit(int answer) {
        tap(v(R.id.quit_quiz));
        tap(ShadowDialog.getLatestDialog().findViewById(answer));
    }

    /** Quit > No keeps each form on its letter: Ba's animation on check, then the letter after Ba. */
    @Test
    public void quitThenNoKeepsEveryFormOnItsLetter() throws Exception {
        int[][] forms = {{R.id.basic_writing, R.id.stroke_image_show_write}, {R.id.writing_initial, R.id.stroke_image_show_initial},
                {R.id.writing_medial, R.id.stroke_image_show_medial}, {R.id.writing_final, R.id.stroke_image_show_final}};
        for (int[] form : forms) {
            openForm(form[0]);
            // Each form is opened and quit with Yes first; secondLetterAnimation then reopens it
            // from the hub.
            quit(R.id.yes);
            secondLetterAnimation(form[0], form[1]);
            quit(R.id.no);
            tap(v(R.id.char_image_for_write));
            View animation = v(form[1]);
            // The four forms use different view classes, so getGIFResource is called by
            // reflection.
            assertEquals(R.raw.gif_ba, animation.getClass().getMethod("getGIFResource").invoke(animation));
            tap(v(R.id.char_image_for_write_next));
            // After No, next still moves on past Ba.
            assertFalse(question().endsWith(" Ba"));
            quit(R.id.yes);
        }
    }

    @Test
    public void everyFormLoadsTheStrokeAnimationOfTheShownLetter() {
        assertEquals(R.raw.gif_ba, this.<WritingGifViewInitial>secondLetterAnimation(
                R.id.writing_initial, R.id.stroke_image_show_initial).getGIFResource());
        assertEquals(R.raw.gif_ba, this.<WriteGifViewMedial>secondLetterAnimation(
                R.id.writing_medial, R.id.stroke_image_show_medial).getGIFResource());
        assertEquals(R.raw.gif_ba, this.<WritingGifViewFinal>secondLetterAnimation(
                R.id.writing_final, R.id.stroke_image_show_final).getGIFResource());
    }
}
