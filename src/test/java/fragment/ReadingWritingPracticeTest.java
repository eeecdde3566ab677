/*
 * Drives the practice screens through the shared AppTest activity by tapping menu rows. It checks
 * that reading-list rows expand and collapse. It then draws a synthetic stroke on the writing pad
 * and follows the result screen through every letter of the lite alphabet until the Practice menu
 * returns.
 */
package fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.root.moko.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import testutil.AppTest;

/**
 * Native graphics mode makes the captured drawing hold real pixels, which the ink count depends
 * on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadingWritingPracticeTest extends AppTest {

    /**
     * Clicks the menu row at position using a view the adapter builds fresh, with the position as
     * id. It then idles the main looper so anything the click posts has run before the caller
     * asserts.
     */
    private void row(int position) {
        ListView list = activity.findViewById(R.id.lv_menu);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void readingPracticeListsThePlistWordsAndOpensARow() {
        row(1); // Practice
        row(2); // Reading Practice
        RecyclerView list = activity.findViewById(R.id.rv_reading);
        // 28 rows, the same count that loadReadingModels gives for mode 0 in LoaderTest.
        assertEquals(28, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("حصان", text(first, R.id.tv_word));
        assertEquals(View.GONE, first.findViewById(R.id.expandable_layout).getVisibility());
        // Each tap on the row toggles its expandable part, so the second tap below hides it again.
        tap(first);
        assertEquals(View.VISIBLE, first.findViewById(R.id.expandable_layout).getVisibility());
        assertEquals("Hesan", text(first, R.id.tv_pronunciation));
        assertEquals("Horse", text(first, R.id.tv_english_meaning));
        tap(first);
        assertEquals(View.GONE, first.findViewById(R.id.expandable_layout).getVisibility());
    }

    /**
     * Draws one gesture sharing the down time t: down at (20,20), a move to (80,90) 20 ms later,
     * and up at (120,40) after 40 ms.
     */
    private void stroke() {
        View pad = activity.findViewById(R.id.write_view);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 80, 90, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 120, 40, 0));
    }

    /** Checks the drawing and returns how many dark pixels the result screen shows of it. */
    private int checkAndCountInk() {
        tap(activity.findViewById(R.id.tv_check));
        assertTrue(shown() instanceof QuizWritingResultFragment);
        // The cast requires iv_bitmap to hold a BitmapDrawable, whose bitmap is the drawing as the
        // result screen shows it.
        Bitmap drawing = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_bitmap)).getDrawable()).getBitmap();
        int ink = 0;
        // A pixel counts as ink when its red channel is below 128, so white background pixels add
        // nothing and black stroke pixels add one each.
        for (int x = 0; x < drawing.getWidth(); x++)
            for (int y = 0; y < drawing.getHeight(); y++)
                if (Color.red(drawing.getPixel(x, y)) < 128) ink++;
        return ink;
    }

    @Test
    public void writingPracticeFromAStrokeToTheResultAndOn() {
        row(1); // Practice
        row(3); // Writing Practice
        String[] letters = activity.getResources().getStringArray(R.array.learn_alphabets_lite);
        assertEquals("Write " + letters[0].toUpperCase(), text(activity.getWindow().getDecorView(), R.id.tv_alphabet));
        stroke();
        // Reset after the stroke must clear the pad, so checking then finds zero ink.
        tap(activity.findViewById(R.id.tv_reset));
        assertEquals(0, checkAndCountInk());

        // Practice more returns to the same letter; this time the stroke is kept, so the result
        // shows ink.
        tap(activity.findViewById(R.id.tv_practice_more));
        assertEquals("Write " + letters[0].toUpperCase(), text(activity.getWindow().getDecorView(), R.id.tv_alphabet));
        stroke();
        assertTrue(checkAndCountInk() > 0);
        // Glide decodes the GIF off the main thread. The loop therefore advances both real time
        // and the main looper, at most 50 times 20 ms (about one second), until a drawable
        // appears.
        for (int i = 0; i < 50 && ((ImageView) activity.findViewById(R.id.gif_image)).getDrawable() == null; i++) {
            SystemClock.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(((ImageView) activity.findViewById(R.id.gif_image)).getDrawable() instanceof GifDrawable);

        // Each correct tap moves to the next letter, and check opens its result again without a
        // stroke. After the last letter, one more correct tap leaves for the Practice menu.
        for (int i = 1; i < letters.length; i++) {
            tap(activity.findViewById(R.id.tv_correct));
            assertEquals("Write " + letters[i].toUpperCase(), text(activity.getWindow().getDecorView(), R.id.tv_alphabet));
            tap(activity.findViewById(R.id.tv_check));
        }
        tap(activity.findViewById(R.id.tv_correct));
        assertTrue(shown() instanceof PracticeFragment);
    }
}
