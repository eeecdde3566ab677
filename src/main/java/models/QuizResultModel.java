/*
 * Read-only quiz result holding a name, a count, the total number of questions and two mode
 * integers, all fixed at construction.
 */
package models;

public class QuizResultModel {
    int mode, count, totalQuestions, questionMode;
    String name;

    /**
     * The parameter order (name, count, questionMode, mode, totalQuestions) differs from the field
     * declaration order, so callers must follow this signature.
     */
    public QuizResultModel(String name, int count, int questionMode, int mode, int totalQuestions) {
        this.name = name;
        this.count = count;
        this.mode = mode;
        this.questionMode = questionMode;
        this.totalQuestions = totalQuestions;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public int getQuestionMode() {
        return questionMode;
    }

    public int getMode() {
        return mode;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

}
