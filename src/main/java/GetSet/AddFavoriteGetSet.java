/*
 * Serializable holder for four strings about one word: arabic_in_english, arabic_sound,
 * arabic_word and englistLetter. Each has a plain getter and setter, and any field left unset
 * stays null.
 */
package GetSet;

import java.io.Serializable;

public class AddFavoriteGetSet implements Serializable {
    /**
     * Under EntityJsonGetSet's Gson with LOWER_CASE_WITH_UNDERSCORES, englistLetter maps to the
     * key "englist_letter", while the underscored names map unchanged.
     */
    String arabic_in_english;
    String arabic_sound;
    String arabic_word;
    String englistLetter;

    public String getArabic_in_english() {
        return arabic_in_english;
    }

    public void setArabic_in_english(String arabic_in_english) {
        this.arabic_in_english = arabic_in_english;
    }

    public String getArabic_sound() {
        return arabic_sound;
    }

    public void setArabic_sound(String arabic_sound) {
        this.arabic_sound = arabic_sound;
    }

    public String getArabic_word() {
        return arabic_word;
    }

    public void setArabic_word(String arabic_word) {
        this.arabic_word = arabic_word;
    }

    public String getEnglistLetter() {
        return englistLetter;
    }

    public void setEnglistLetter(String englistLetter) {
        this.englistLetter = englistLetter;
    }
}
