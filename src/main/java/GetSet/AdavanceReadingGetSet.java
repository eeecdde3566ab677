/*
 * Holds one reading question as an integer ID, an Arabic and an English question text, an answer
 * and four options labelled A to D, with a getter and setter for each. The no-argument constructor
 * fills every text with an empty string. The other constructor sets the seven texts but not ID.
 */
package GetSet;

public class AdavanceReadingGetSet {
    private int ID;
    private String ARABICQUESTION;
    private String ENGLSIHQUESTION;
    private String ANSWER;
    private String OPTA;
    private String OPTB;
    private String OPTC;
    private String OPTD;

    /**
     * Starts every text as "" rather than null, so callers can read any getter on a fresh instance
     * without a null check.
     */
    public AdavanceReadingGetSet() {
        this.ID = 0;
        this.ARABICQUESTION = "";
        this.ENGLSIHQUESTION = "";
        this.ANSWER = "";
        this.OPTA = "";
        this.OPTB = "";
        this.OPTC = "";
        this.OPTD = "";
    }

    /**
     * Arguments are taken in the order Arabic question, English question, answer, then options A
     * to D. ID is not assigned here and keeps Java's default of 0 until setID is called.
     */
    public AdavanceReadingGetSet(String ARABICQUESTION, String ENGLSIHQUESTION, String ANSWER
            , String OPTA, String OPTB, String OPTC, String OPTD) {
        this.ARABICQUESTION = ARABICQUESTION;
        this.ENGLSIHQUESTION = ENGLSIHQUESTION;
        this.OPTA = OPTA;
        this.OPTB = OPTB;
        this.OPTC = OPTC;
        this.OPTD = OPTD;
        this.ANSWER = ANSWER;
    }

    public int getID() {
        return ID;
    }

    public String getOPTA() {
        return OPTA;
    }

    public String getOPTB() {
        return OPTB;
    }

    public String getOPTC() {
        return OPTC;
    }

    public String getANSWER() {
        return ANSWER;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setOPTA(String OPTA) {
        this.OPTA = OPTA;
    }

    public void setOPTB(String OPTB) {
        this.OPTB = OPTB;
    }

    public void setOPTC(String OPTC) {
        this.OPTC = OPTC;
    }

    public void setANSWER(String ANSWER) {
        this.ANSWER = ANSWER;
    }

    public String getOPTD() {
        return OPTD;
    }

    public void setOPTD(String OPTD) {
        this.OPTD = OPTD;
    }

    public String getENGLSIHQUESTION() {
        return ENGLSIHQUESTION;
    }

    public void setENGLSIHQUESTION(String ENGLSIHQUESTION) {
        this.ENGLSIHQUESTION = ENGLSIHQUESTION;
    }

    public String getARABICQUESTION() {
        return ARABICQUESTION;
    }

    public void setARABICQUESTION(String ARABICQUESTION) {
        this.ARABICQUESTION = ARABICQUESTION;
    }
}
