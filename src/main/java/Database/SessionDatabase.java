/*
 * Holds the app's sound settings, the quiz-option visibility flag, the two full-set flags and six
 * quiz scores for each of two sets. Each value is cached in a field and mirrored in one private
 * SharedPreferences file. afterInject loads every value once the context has been injected, and it
 * must run before any other method because the preferences handle stays null until then. Each
 * setter updates its field first and then writes with apply(), which does not block. The score
 * setters will not overwrite a quiz whose stored score is PERFECT_SCORE, so a perfect result stays
 * recorded.
 */
package Database;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import java.util.ArrayList;
import java.util.List;

@EBean(scope = EBean.Scope.Singleton)
public class SessionDatabase {
    /**
     * Score levels kept for each quiz, ordered from none to perfect; only PERFECT_SCORE changes
     * setter behaviour, by blocking further overwrites of that quiz.
     */
    public static final int NO_SCORE = 0;
    public static final int GOOD_SCORE = 1;
    public static final int PERFECT_SCORE = 2;
    /**
     * Name of the preferences file that holds every key below; changing it or any key makes
     * existing installs read the defaults (false or NO_SCORE) instead of their saved values.
     */
    private static final String PREF_NAME = "DR_MOKU_HIKA_SP" ;
    private static final String KEY_DR_MOKU_SOUND = "is_play_dr_moku_sound";
    private static final String KEY_MUTE_ALL_SOUND = "is_mute_all_sound";
    private static final String KEY_HIDE_QUIZ_OPTIONS = "is_hide_option_on_quiz" ;

    /**
     * Flags read with a default of false, so they stay off until setFullHira or setFullKana stores
     * true.
     */
    private static final String KEY_FULL_HIRA = "is_full_hiragana_purchased";
    private static final String KEY_FULL_KANA = "is_full_katakana_purchased";

    /**
     * One key per quiz slot; key N is loaded into list index N-1 in afterInject and written by
     * case N-1 of setHiraQuizScore, so adding a quiz needs a key, a load line and a switch case.
     */
    private static final String KEY_SCORE_QUIZ_HIRA_1 = "hiragana_quiz_1_score" ;
    private static final String KEY_SCORE_QUIZ_HIRA_2 = "hiragana_quiz_2_score" ;
    private static final String KEY_SCORE_QUIZ_HIRA_3 = "hiragana_quiz_3_score" ;
    private static final String KEY_SCORE_QUIZ_HIRA_4 = "hiragana_quiz_4_score" ;
    private static final String KEY_SCORE_QUIZ_HIRA_5 = "hiragana_quiz_5_score" ;
    private static final String KEY_SCORE_QUIZ_HIRA_6 = "hiragana_quiz_6_score" ;

    /**
     * Same six-slot layout as the hiragana keys, used by afterInject and setKataQuizScore.
     */
    private static final String KEY_SCORE_QUIZ_KATA_1 = "katakana_quiz_1_score" ;
    private static final String KEY_SCORE_QUIZ_KATA_2 = "katakana_quiz_2_score" ;
    private static final String KEY_SCORE_QUIZ_KATA_3 = "katakana_quiz_3_score" ;
    private static final String KEY_SCORE_QUIZ_KATA_4 = "katakana_quiz_4_score" ;
    private static final String KEY_SCORE_QUIZ_KATA_5 = "katakana_quiz_5_score" ;
    private static final String KEY_SCORE_QUIZ_KATA_6 = "katakana_quiz_6_score" ;


    /**
     * Injected before afterInject runs; SessionDatabase_ assigns it in init_ right before calling
     * afterInject.
     */
    @RootContext
    protected Context context;
    /**
     * Assigned only in afterInject; every getter on the lists and every setter depends on it being
     * set first.
     */
    private SharedPreferences preference;
    private boolean playDrMokuSound;
    private boolean muteAllSound;
    private boolean hideQuizOptions ;
    private  boolean fullHira ;
    private boolean fullKana ;
    /**
     * Each list holds exactly six entries after afterInject, index i for quiz i+1; setters only
     * replace entries with set(), so the size never changes.
     */
    private List<Integer> hiraQuizScore ;
    private List<Integer> kataQuizScore ;

    /**
     * Runs once after context is injected and loads every stored value, falling back to false or
     * NO_SCORE when a key has never been written.
     */
    @AfterInject
    protected void afterInject() {
        preference = context.getSharedPreferences(PREF_NAME,Context.MODE_PRIVATE);
        playDrMokuSound = preference.getBoolean(KEY_DR_MOKU_SOUND, false);
        muteAllSound = preference.getBoolean(KEY_MUTE_ALL_SOUND, false);
        hideQuizOptions = preference.getBoolean(KEY_HIDE_QUIZ_OPTIONS, false) ;

        fullHira = preference.getBoolean(KEY_FULL_HIRA, false) ;
        fullKana = preference.getBoolean(KEY_FULL_KANA, false) ;

        // Lists are rebuilt on each call, so any list a caller took earlier stops reflecting later
        // setter changes.
        hiraQuizScore = new ArrayList<>() ;
        kataQuizScore = new ArrayList<>() ;

        // The order of these add calls fixes the index mapping: the first add is index 0, which is
        // quiz 1.
        hiraQuizScore.add(preference.getInt(KEY_SCORE_QUIZ_HIRA_1, NO_SCORE));
        hiraQuizScore.add(preference.getInt(KEY_SCORE_QUIZ_HIRA_2, NO_SCORE));
        hiraQuizScore.add(preference.getInt(KEY_SCORE_QUIZ_HIRA_3, NO_SCORE));
        hiraQuizScore.add(preference.getInt(KEY_SCORE_QUIZ_HIRA_4, NO_SCORE));
        hiraQuizScore.add(preference.getInt(KEY_SCORE_QUIZ_HIRA_5, NO_SCORE));
        hiraQuizScore.add(preference.getInt(KEY_SCORE_QUIZ_HIRA_6, NO_SCORE));

        kataQuizScore.add(preference.getInt(KEY_SCORE_QUIZ_KATA_1, NO_SCORE)) ;
        kataQuizScore.add(preference.getInt(KEY_SCORE_QUIZ_KATA_2, NO_SCORE)) ;
        kataQuizScore.add(preference.getInt(KEY_SCORE_QUIZ_KATA_3, NO_SCORE)) ;
        kataQuizScore.add(preference.getInt(KEY_SCORE_QUIZ_KATA_4, NO_SCORE)) ;
        kataQuizScore.add(preference.getInt(KEY_SCORE_QUIZ_KATA_5, NO_SCORE)) ;
        kataQuizScore.add(preference.getInt(KEY_SCORE_QUIZ_KATA_6, NO_SCORE)) ;
    }


    public boolean isPlayDrMokuSound() {
        return playDrMokuSound;
    }

    public boolean isMuteAllSound() {
        return muteAllSound;
    }

    /**
     * Field first, then an asynchronous apply(), so isMuteAllSound returns the new value at once
     * even before the file write finishes.
     */
    public void setMuteAllSound(boolean muteAllSound) {
        this.muteAllSound = muteAllSound;
        preference.edit().putBoolean(KEY_MUTE_ALL_SOUND,muteAllSound).apply();
    }

    public void setPlayDrMokuSound(boolean playDrMokuSound) {
        this.playDrMokuSound = playDrMokuSound;
        preference.edit().putBoolean(KEY_DR_MOKU_SOUND,playDrMokuSound).apply();
    }

    public boolean isHideQuizOptions() {
        return hideQuizOptions;
    }

    public void setHideQuizOptions(boolean hideQuizOptions) {
        this.hideQuizOptions = hideQuizOptions ;
        preference.edit().putBoolean(KEY_HIDE_QUIZ_OPTIONS, hideQuizOptions).apply();
    }


    public boolean isFullHira() {
        return fullHira;
    }

    public void setFullHira(boolean fullHira) {
        this.fullHira = fullHira;
        preference.edit().putBoolean(KEY_FULL_HIRA,fullHira).apply();
    }

    public boolean isFullKana() {
        return fullKana;
    }

    public void setFullKana(boolean fullKana) {
        this.fullKana = fullKana;
        preference.edit().putBoolean(KEY_FULL_KANA,fullKana).apply();
    }

    // 0 : no score set, 1 : good score, 2 : perfect score
    public List<Integer> getHiraQuizScore() {
        // Returns the field itself, so the caller sees later setHiraQuizScore changes and any
        // change the caller makes to the list also alters this cached state.
        return hiraQuizScore ;
    }

    /**
     * quiz_index must be 0 to 5; other values reach the empty default case and nothing changes.
     * The score is not range-checked. Example: if quiz 2 is stored as 2, setHiraQuizScore(1, 1)
     * leaves it at 2; if it is stored as 1, setHiraQuizScore(1, 0) lowers it to 0.
     */
    public void setHiraQuizScore(int quiz_index,  int score) {
        switch (quiz_index) {
            case 0 :
                // The guard reads the stored preference rather than the cached list, so it sees
                // the value written by apply() even if the disk write is still pending.
                if (preference.getInt(KEY_SCORE_QUIZ_HIRA_1, NO_SCORE) != PERFECT_SCORE) {
                    // The cached list is updated before the write so that getHiraQuizScore
                    // reflects the new score immediately.
                    hiraQuizScore.set(quiz_index, score);
                    preference.edit().putInt(KEY_SCORE_QUIZ_HIRA_1, score).apply();
                }
                break;
            case 1 :
                if (preference.getInt(KEY_SCORE_QUIZ_HIRA_2, NO_SCORE) != PERFECT_SCORE) {
                    hiraQuizScore.set(quiz_index, score);
                    preference.edit().putInt(KEY_SCORE_QUIZ_HIRA_2, score).apply();
                }
                break;
            case 2 :
                if (preference.getInt(KEY_SCORE_QUIZ_HIRA_3, NO_SCORE) != PERFECT_SCORE) {
                    hiraQuizScore.set(quiz_index, score);
                    preference.edit().putInt(KEY_SCORE_QUIZ_HIRA_3, score).apply();
                }
                break;
            case 3 :
                if (preference.getInt(KEY_SCORE_QUIZ_HIRA_4, NO_SCORE) != PERFECT_SCORE) {
                    hiraQuizScore.set(quiz_index, score);
                    preference.edit().putInt(KEY_SCORE_QUIZ_HIRA_4, score).apply();
                }
                break;
            case 4 :
                if (preference.getInt(KEY_SCORE_QUIZ_HIRA_5, NO_SCORE) != PERFECT_SCORE) {
                    hiraQuizScore.set(quiz_index, score);
                    preference.edit().putInt(KEY_SCORE_QUIZ_HIRA_5, score).apply();
                }
                break;
            case 5 :
                if (preference.getInt(KEY_SCORE_QUIZ_HIRA_6, NO_SCORE) != PERFECT_SCORE) {
                    hiraQuizScore.set(quiz_index, score);
                    preference.edit().putInt(KEY_SCORE_QUIZ_HIRA_6, score).apply();
                }
                break;
            // Indices outside 0 to 5 fall through here and are ignored, with no exception and no
            // write.
            default:

        }
    }

    // 0 : no score set, 1 : good score, 2 : perfect score
    public List<Integer> getKataQuizScore() {
        // Returns the live katakana list, with the same sharing as getHiraQuizScore.
        return kataQuizScore ;
    }

    /**
     * Mirrors setHiraQuizScore but uses the katakana keys and list: index 0 to 5 maps to quiz 1 to
     * 6, other indices are ignored, and a stored PERFECT_SCORE blocks the update.
     */
    public void setKataQuizScore(int quiz_index, int score) {
        switch (quiz_index) {
            case 0 :
                // The check is made against the stored value, so a perfect katakana score can
                // never be replaced through this method.
                if (preference.getInt(KEY_SCORE_QUIZ_KATA_1, NO_SCORE) != PERFECT_SCORE) {
                    kataQuizScore.set(quiz_index, score);
                    preference.edit().putInt(KEY_SCORE_QUIZ_KATA_1, score).apply();
                }
                break;
            case 1 :
                if (preference.getInt(KEY_SCORE_QUIZ_KATA_2, NO_SCORE) != PERFECT_SCORE) {
                    kataQuizScore.set(quiz_index, score);
                    preference.edit().putInt(KEY_SCORE_QUIZ_KATA_2, score).apply();
                }
                break;
            case 2 :
                if (preference.getInt(KEY_SCORE_QUIZ_KATA_3, NO_SCORE) != PERFECT_SCORE) {
                    kataQuizScore.set(quiz_index, score);
                    preference.edit().putInt(KEY_SCORE_QUIZ_KATA_3, score).apply();
                }
                break;
            case 3 :
                if (preference.getInt(KEY_SCORE_QUIZ_KATA_4, NO_SCORE) != PERFECT_SCORE) {
                    kataQuizScore.set(quiz_index, score);
                    preference.edit().putInt(KEY_SCORE_QUIZ_KATA_4, score).apply();
                }
                break;
            case 4 :
                if (preference.getInt(KEY_SCORE_QUIZ_KATA_5, NO_SCORE) != PERFECT_SCORE) {
                    kataQuizScore.set(quiz_index, score);
                    preference.edit().putInt(KEY_SCORE_QUIZ_KATA_5, score).apply();
                }
                break;
            case 5 :
                if (preference.getInt(KEY_SCORE_QUIZ_KATA_6, NO_SCORE) != PERFECT_SCORE) {
                    kataQuizScore.set(quiz_index, score);
                    preference.edit().putInt(KEY_SCORE_QUIZ_KATA_6, score).apply();
                }
                break;
            // Out-of-range quiz indices end here without changing the list or the preferences.
            default:

        }

    }
}
