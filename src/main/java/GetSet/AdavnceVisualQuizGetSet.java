package GetSet;

/**
 * One question of the older advanced visual quiz: the question, its answer and four options.
 */
public class AdavnceVisualQuizGetSet extends VisualQuiz {
    public AdavnceVisualQuizGetSet() {
    }

    public AdavnceVisualQuizGetSet(String QUESTION, String ANSWER, String OPTA, String OPTB, String OPTC, String OPTD) {
        super(QUESTION, ANSWER, OPTA, OPTB, OPTC, OPTD);
    }
}
