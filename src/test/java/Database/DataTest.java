/*
 * Exercises seeded quiz data and stored scores. The visual quiz table must read back its 56 seeded
 * rows, each with its answer among its four options, and opening it again must not add rows.
 * Per-level quiz scores must keep the higher value across repeated writes and across an app
 * restart.
 */
package Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import GetSet.VisualQuiz;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import testutil.AppTest;

public class DataTest extends AppTest {
    @Test
    public void seededVisualQuizReadsBackWithAnswerAmongOptions() {
        List<VisualQuiz> quiz = new VisualQuizDatabase(activity).getAllVisualQuizs();
        // The same count is checked after a second open, so any change to the seed data must
        // update both numbers.
        assertEquals(56, quiz.size());
        assertEquals("Which is Noon?", quiz.get(0).getQUESTION());
        assertEquals("ن", quiz.get(0).getANSWER());
        for (VisualQuiz q : quiz) {
            // The question text is the failure message, so a broken row is named in the report.
            assertTrue(q.getQUESTION(), Arrays.asList(q.getOPTA(), q.getOPTB(), q.getOPTC(), q.getOPTD()).contains(q.getANSWER()));
        }
        // Opened again (as each quiz start does), the table is not seeded twice.
        assertEquals(56, new VisualQuizDatabase(activity).getAllVisualQuizs().size());
    }

    @Test
    public void perfectScoreIsNeverLowered() throws Exception {
        SessionDatabase session = app().getSession();
        session.setHiraQuizScore(1, SessionDatabase.GOOD_SCORE);
        session.setHiraQuizScore(1, SessionDatabase.PERFECT_SCORE);
        session.setHiraQuizScore(1, SessionDatabase.GOOD_SCORE);
        session.setKataQuizScore(4, SessionDatabase.PERFECT_SCORE);
        session.setKataQuizScore(4, SessionDatabase.GOOD_SCORE);
        // Expects 2 at index 1 after the writes GOOD, PERFECT, GOOD; the kata write at index 4
        // must leave this list untouched.
        assertEquals(Arrays.asList(0, 2, 0, 0, 0, 0), session.getHiraQuizScore());
        stopApp();
        startApp(); // a new start reads the stored scores back
        // Read from the session of the new start rather than the earlier object, so this checks
        // stored values, not in-memory ones.
        assertEquals(Arrays.asList(0, 2, 0, 0, 0, 0), app().getSession().getHiraQuizScore());
        assertEquals(Arrays.asList(0, 0, 0, 0, 2, 0), app().getSession().getKataQuizScore());
    }
}
