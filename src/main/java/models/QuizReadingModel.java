/*
 * Mutable holder for a reading-quiz row: the alphabet text, its pronunciation and English meaning,
 * plus a flag for whether the row is shown expanded.
 */
package models;

public class QuizReadingModel {
    String alphabet, pronunciation, englishMeaning;
    /**
     * The flag starts false, so a new row is collapsed until setExpanded(true) is called.
     */
    boolean isExpanded;

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public String getAlphabet() {
        return alphabet;
    }

    public void setAlphabet(String alphabet) {
        this.alphabet = alphabet;
    }

    public String getPronunciation() {
        return pronunciation;
    }

    public void setPronunciation(String pronunciation) {
        this.pronunciation = pronunciation;
    }

    public String getEnglishMeaning() {
        return englishMeaning;
    }

    public void setEnglishMeaning(String englishMeaning) {
        this.englishMeaning = englishMeaning;
    }
}
