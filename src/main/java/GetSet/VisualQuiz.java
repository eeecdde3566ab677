/*
 * A plain holder for one quiz question: the question, its answer and four options, each read and
 * written through its own getter and setter. The listening and advanced quiz classes extend it and
 * pass their six strings to its constructor unchanged.
 */
package GetSet;

/**
 * One picture-or-text question of the older visual quiz: the question, its answer and four options.
 */
public class VisualQuiz {
    private int ID;
    /**
     * Every text field starts as the empty string, so a getter gives "" rather than null until a
     * setter or the constructor stores something else.
     */
    private String QUESTION = "";
    private String ANSWER = "";
    private String OPTA = "";
    private String OPTB = "";
    private String OPTC = "";
    private String OPTD = "";

    public VisualQuiz() {
    }

    /**
     * Stores the six strings as given; a null argument is kept as null.
     */
    public VisualQuiz(String QUESTION, String ANSWER, String OPTA, String OPTB, String OPTC, String OPTD) {
        this.QUESTION = QUESTION;
        this.ANSWER = ANSWER;
        this.OPTA = OPTA;
        this.OPTB = OPTB;
        this.OPTC = OPTC;
        this.OPTD = OPTD;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getQUESTION() {
        return QUESTION;
    }

    public void setQUESTION(String QUESTION) {
        this.QUESTION = QUESTION;
    }

    public String getANSWER() {
        return ANSWER;
    }

    public void setANSWER(String ANSWER) {
        this.ANSWER = ANSWER;
    }

    public String getOPTA() {
        return OPTA;
    }

    public void setOPTA(String OPTA) {
        this.OPTA = OPTA;
    }

    public String getOPTB() {
        return OPTB;
    }

    public void setOPTB(String OPTB) {
        this.OPTB = OPTB;
    }

    public String getOPTC() {
        return OPTC;
    }

    public void setOPTC(String OPTC) {
        this.OPTC = OPTC;
    }

    public String getOPTD() {
        return OPTD;
    }

    public void setOPTD(String OPTD) {
        this.OPTD = OPTD;
    }
}
