package GetSet;

/**
 * One question of the older advanced listening quiz: the sound file name as the question, its answer and four options.
 */
public class AdvanceListeningGetSet extends VisualQuiz {
    public AdvanceListeningGetSet() {
    }

    public AdvanceListeningGetSet(String QUESTION, String ANSWER, String OPTA, String OPTB, String OPTC, String OPTD) {
        super(QUESTION, ANSWER, OPTA, OPTB, OPTC, OPTD);
    }
}
