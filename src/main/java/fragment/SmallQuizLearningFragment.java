/*
 * Shows three short words in hiragana or katakana, depending on mode. Tapping a word's button
 * hides the word and shows its romanised reading and its English meaning. After all three are
 * revealed, Next appears. Next posts an analytics event and a finish MenuEventModel on the default
 * EventBus. The view fields are bound by the generated subclass, which then calls afterViews.
 */
package fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.root.moko.R;

import models.FirebaseAnalyticsModel;
import models.MenuEventModel;

import org.greenrobot.eventbus.EventBus;

import views.DrMokouTextView;

public class SmallQuizLearningFragment extends TitledFragment {

    /**
     * Any value other than 1 gets the hiragana words here, but only 0 posts the hiragana analytics
     * name in questionAnswerNextClicked.
     */
    protected int mode; //0=hiragana, 1=katakana

    LinearLayout btnQuestion1, btnQuestion2, btnQuestion3;

    Button btnNext;

    DrMokouTextView txtQuestion1Answer1, txtQuestion1Answer2, txtQuestion1Answer3;
    DrMokouTextView textQuestion2Answer1, textQuestion2Answer2, textQuestion2Answer3;
    DrMokouTextView textQuestion3Answer1, textQuestion3Answer2, textQuestion3Answer3;


    /**
     * Counts revealed questions of the current view. Each question button disables itself after
     * its first tap, so this reaches 3 exactly once a view and Next appears then.
     */
    private int answersShown = 0;

    /**
     * Sets the prompt words and starts the count anew. Runs after view fields are bound and
     * dereferences them without null checks.
     */
    protected void afterViews() {
        answersShown = 0;
        if (mode == 1) {
            txtQuestion1Answer1.setText("アトム");
            textQuestion2Answer1.setText("オマハ");
            textQuestion3Answer1.setText("マイム");
        } else {
            txtQuestion1Answer1.setText("すしや");
            textQuestion2Answer1.setText("にくや");
            textQuestion3Answer1.setText("まくら");
        }
    }



    /**
     * Swaps the prompt for its reading and meaning, counts one reveal, and disables the button so
     * a second tap cannot count twice; e.g. after questions 1 and 3 are revealed, this tap makes
     * the count 3 and shows Next.
     */
    protected void question1Clicked() {

        if (mode == 1) {
            txtQuestion1Answer2.setText("Atomu");
            txtQuestion1Answer3.setText("Atom");
        } else {
            txtQuestion1Answer2.setText("Sushiya");
            txtQuestion1Answer3.setText("A sushi bar");
        }

        txtQuestion1Answer1.setVisibility(View.GONE);
        txtQuestion1Answer2.setVisibility(View.VISIBLE);
        txtQuestion1Answer3.setVisibility(View.VISIBLE);
        answersShown++;
        btnQuestion1.setEnabled(false);
        if (answersShown == 3) {
            btnNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same reveal-and-count pattern as question1Clicked, for the second word.
     */
    protected void question2Clicked() {
        if (mode == 1) {
            textQuestion2Answer2.setText("Omaha");
            textQuestion2Answer3.setText("Omaha USA");
        } else {
            textQuestion2Answer2.setText("Nikuya");
            textQuestion2Answer3.setText("Butcher");
        }

        textQuestion2Answer1.setVisibility(View.GONE);
        textQuestion2Answer2.setVisibility(View.VISIBLE);
        textQuestion2Answer3.setVisibility(View.VISIBLE);
        answersShown++;
        btnQuestion2.setEnabled(false);
        if (answersShown == 3) {
            btnNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same pattern for the third word; whichever question is revealed last is the one that shows
     * Next.
     */
    protected void question3Clicked() {
        if (mode == 1) {
            textQuestion3Answer2.setText("Maimu");
            textQuestion3Answer3.setText("Mime");
        } else {
            textQuestion3Answer2.setText("Makura");
            textQuestion3Answer3.setText("Pillow");
        }

        textQuestion3Answer1.setVisibility(View.GONE);
        textQuestion3Answer2.setVisibility(View.VISIBLE);
        textQuestion3Answer3.setVisibility(View.VISIBLE);
        answersShown++;
        btnQuestion3.setEnabled(false);
        if (answersShown == 3) {
            btnNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the analytics event named for the script first, then a finish MenuEventModel that
     * carries the current mode.
     */
    protected void questionAnswerNextClicked() {

        if(mode == 0) {EventBus.getDefault().post(new FirebaseAnalyticsModel("Hiragana_Okay_screen_with_3_questions"));}
        else {
            EventBus.getDefault().post(new FirebaseAnalyticsModel("Katakana__Okay_screen_with_3_questions"));}


        EventBus.getDefault().post(new MenuEventModel(this.mode, "finish"));


    }

    @Override
    public String getFragmentTitle() {
        // getString needs an attached activity, so a detached fragment reports a null title.
        if (getActivity() == null)
            return null;

        return getString(R.string.okay_title);
    }
}
