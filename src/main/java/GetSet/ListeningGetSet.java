package GetSet;

/**
 * One question of the older listening quiz: the sound file name as the question, its answer and four options.
 */
public class ListeningGetSet extends VisualQuiz {
    public ListeningGetSet() {
    }

    public ListeningGetSet(String QUESTION, String ANSWER, String OPTA, String OPTB, String OPTC, String OPTD) {
        super(QUESTION, ANSWER, OPTA, OPTB, OPTC, OPTD);
    }
}
