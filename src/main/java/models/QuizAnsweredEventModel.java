package models;

/**
 * Posted on the EventBus when a quiz question is answered, saying whether it was right.
 */
public class QuizAnsweredEventModel {

    private boolean rightAnswer;

    public QuizAnsweredEventModel(boolean rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public boolean isRightAnswer() {
        return rightAnswer;
    }
}
