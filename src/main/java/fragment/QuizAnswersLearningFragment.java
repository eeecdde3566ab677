/*
 * Shows three fixed two-line answers with their translations after a small quiz, and ends the quiz
 * on any tap. afterviews picks one of two hard-coded answer sets by mode (1 or anything else). It
 * colours the first and second line of each answer separately and writes it into the first child
 * TextView of each answer layout. Every click handler posts the same "finish" MenuEventModel
 * carrying the current mode to the default EventBus, so moving on is left to its subscriber. The
 * fields are filled by QuizAnswersLearningFragment_ before afterviews runs.
 */
package fragment;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.root.moko.R;

import models.MenuEventModel;

import org.greenrobot.eventbus.EventBus;

/**
 * This fragment shows results of 3 small quizes to the user
 */
public class QuizAnswersLearningFragment extends TitledFragment {
/**
 * mode selects the answer set here and is copied into every finish event.
 */
protected int mode;
protected String question;
Button btnNext;
LinearLayout btnQuestion1;
LinearLayout btnQuestion2;
LinearLayout btnQuestion3;

    /**
     * Requires btnNext and the three layouts to be bound and each layout's first child to be a
     * TextView; otherwise this throws.
     */
    protected void afterviews(){

        btnNext.setVisibility(View.VISIBLE);
        if (mode == 1){

            // initialise 3 question answers
            // btn1 answer
            SpannableString answer1 = new SpannableString("Atomu\nAtom");
            // Offsets index into the string: in "Atomu\nAtom" range 0..5 covers "Atomu", index 5
            // is the newline left uncoloured, and 6..10 covers "Atom".
            answer1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.btn_quiz_answer_first_line)), 0, 5, 0);
            answer1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.btn_quiz_answer_second_line)), 6, 10, 0);

        //btn2 answer
        SpannableString answer2 = new SpannableString("Omaha\nOmaha USA");
        // "Omaha\nOmaha USA" is 15 characters long, so range 6..15 colours the whole second line.
        answer2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.btn_quiz_answer_first_line)), 0, 5, 0);
        answer2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.btn_quiz_answer_second_line)), 6, 15, 0);

        //btn3 answer
        SpannableString answer3 = new SpannableString("Maimu\nMime");
        answer3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.btn_quiz_answer_first_line)), 0, 5, 0);
        answer3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.btn_quiz_answer_second_line)), 6, 10, 0);
        ((TextView) btnQuestion1.getChildAt(0)).setText(answer1);
        ((TextView) btnQuestion2.getChildAt(0)).setText(answer2);
        ((TextView) btnQuestion3.getChildAt(0)).setText(answer3);

    } else {

            // initialise 3 answers
            // bt1 answer
            SpannableString answer1 = new SpannableString("Sushiya\nA sushi bar");
            // "Sushiya" has 7 letters, so the newline sits at 7 and the second colour runs from 8
            // to the string's end at 19.
            answer1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.btn_quiz_answer_first_line)), 0, 7, 0);
            answer1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.btn_quiz_answer_second_line)), 8, 19, 0);

        //btn2 answer
        SpannableString answer2 = new SpannableString("Nikuya\nButcher");
        // The offsets follow word length: "Nikuya" is 6 characters, the newline is at 6, and
        // "Butcher" spans 7..14.
        answer2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.btn_quiz_answer_first_line)), 0, 6, 0);
        answer2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.btn_quiz_answer_second_line)), 7, 14, 0);

        //btn3 answer
        SpannableString answer3 = new SpannableString("Makura\nPillow");
        answer3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.btn_quiz_answer_first_line)), 0, 6, 0);
        answer3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.btn_quiz_answer_second_line)), 7, 13, 0);
        ((TextView) btnQuestion1.getChildAt(0)).setText(answer1);
        ((TextView) btnQuestion2.getChildAt(0)).setText(answer2);
        ((TextView) btnQuestion3.getChildAt(0)).setText(answer3);
        }

    }

    @Override
    public String getFragmentTitle() {
        // The title is null while detached, because getString needs an attached context.
        if (getActivity() == null) {
            return null;
        }
        return getString(R.string.okay_title);
    }

    /**
     * Each of the four handlers posts an identical event, so which answer is tapped does not
     * change the outcome.
     */
    protected void question1Clicked(){
        EventBus.getDefault().post(new MenuEventModel(this.mode, "finish"));
    }

    protected void question2Clicked(){
        EventBus.getDefault().post(new MenuEventModel(this.mode, "finish"));
    }

    protected void question3Clicked(){
        EventBus.getDefault().post(new MenuEventModel(this.mode, "finish"));
    }

    protected void questionAnswerNextClicked(){
        EventBus.getDefault().post(new MenuEventModel(this.mode, "finish"));
    }
}
