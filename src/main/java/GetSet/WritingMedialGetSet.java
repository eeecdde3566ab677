/*
 * Holds a single writingQuestion string. The no-argument constructor starts it as an empty string
 * rather than null, and the setter replaces it.
 */
package GetSet;

public class WritingMedialGetSet {
    String writingQuestion;

    public WritingMedialGetSet() {
        this.writingQuestion = "";
    }

    public WritingMedialGetSet(String writingQuestion) {
        this.writingQuestion = writingQuestion;
    }

    public String getWritingQuestion() {
        return writingQuestion;
    }

    public void setWritingQuestion(String writingQuestion) {
        this.writingQuestion = writingQuestion;
    }
}
