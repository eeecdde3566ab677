package selnera.root.com.arabic;

import GetSet.VisualQuiz;

/**
 * One question of the older reading quiz: the word's reading as the question, its answer and four options.
 */
public class QuestionQuiz extends VisualQuiz {
    public QuestionQuiz() {
    }

    public QuestionQuiz(String QUESTION, String ANSWER, String OPTA, String OPTB, String OPTC, String OPTD) {
        super(QUESTION, ANSWER, OPTA, OPTB, OPTC, OPTD);
    }
}
