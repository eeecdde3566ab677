/*
 * Checks the learn and quiz loaders against the app's real resources and assets. It covers learn
 * sets per mode and session flag, visual quiz questions, and reading words parsed from plist
 * assets. Loaders come from the generated getInstance_ factories with the test activity as
 * context, except for the reading models, which use a plain QuizLoader.
 */
package loaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.util.HashSet;
import java.util.List;

import models.AlphabetModel;
import models.QuizReadingModel;
import models.QuizVisualModel;

import org.junit.Test;

import testutil.AppTest;

public class LoaderTest extends AppTest {
    /** Loads mode's set and checks each page's parts name the same letter and exist. */
    private List<AlphabetModel> learn(int mode, int size) {
        List<AlphabetModel> models = LearnLoader_.getInstance_(activity).load(mode);
        assertEquals(size, models.size());
        Resources res = activity.getResources();
        String pkg = activity.getPackageName();
        for (AlphabetModel m : models) {
            // All of a model's names share one stem: audio "snd_x" must pair with "moku_x",
            // "gif_x", drawable "ar_x" and button drawable "ar_x_name".
            String stem = m.getAudioName().substring("snd_".length());
            assertEquals("moku_" + stem, m.getMokuAudioName());
            assertEquals("gif_" + stem, m.getGifImage());
            assertEquals("ar_" + stem, res.getResourceEntryName(m.getImageResources()));
            assertEquals("ar_" + stem + "_name", res.getResourceEntryName(m.getButtonImageResources()));
            // getIdentifier returns 0 when no raw resource has the name, so the sound, moku sound
            // and gif must each exist as raw resources.
            for (String raw : new String[]{m.getAudioName(), m.getMokuAudioName(), m.getGifImage()}) {
                assertNotEquals(raw, 0, res.getIdentifier(raw, "raw", pkg));
            }
        }
        return models;
    }

    @Test
    public void sessionFlagPicksFullOrLiteLearnSet() {
        // With no flags, mode 0 gives 10 models and mode 1 gives 30. The full hira flag changes
        // only mode 0, to 28 starting at alif. The full kana flag raises mode 1 to 84.
        learn(0, 10);
        learn(1, 30);
        app().getSession().setFullHira(true);
        assertEquals("alif", learn(0, 28).get(0).getAlphabet());
        learn(1, 30);
        app().getSession().setFullKana(true);
        learn(1, 84);
    }

    @Test
    public void visualQuestionsOfferTheAnswerAmongFourDistinctOptions() {
        QuizLoader loader = QuizLoader_.getInstance_(activity);
        // Each row holds the four loadVisual arguments, with the second written as 0 or 1 for the
        // boolean; the last is also the expected number of questions.
        int[][] sets = {{0, 0, 10, 30}, {1, 0, 10, 30}, {0, 1, 10, 46}, {1, 1, 10, 46}, {0, 0, 20, 61}, {1, 0, 20, 61}};
        for (int[] s : sets) {
            List<QuizVisualModel> questions = loader.loadVisual(s[0], s[1] == 1, s[2], s[3]);
            assertEquals(s[3], questions.size());
            HashSet<Integer> images = new HashSet<>();
            for (QuizVisualModel q : questions) {
                // No image repeats within a set, and every question's four options are distinct
                // and include its answer.
                assertTrue(images.add(q.getImageResId()));
                assertEquals(4, new HashSet<>(q.getOptions()).size());
                assertTrue(q.getOptions().contains(q.getAnswerResId()));
                assertNotEquals(0, q.getImageResId());
            }
        }
    }

    @Test
    public void readingWordsComeFromThePlistAssets() {
        List<QuizReadingModel> hira = new QuizLoader().loadReadingModels(activity, 0);
        assertEquals(28, hira.size());
        assertEquals("حصان", hira.get(0).getAlphabet());
        assertEquals("Hesan", hira.get(0).getPronunciation());
        assertEquals("Horse", hira.get(0).getEnglishMeaning());
        // Mode 1 reads a separate word list of 59 entries.
        assertEquals(59, new QuizLoader().loadReadingModels(activity, 1).size());
    }
}
