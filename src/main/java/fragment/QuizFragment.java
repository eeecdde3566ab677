/*
 * Runs one picture quiz question. afterViews shows the model's image and then either hides the
 * four options or deals them at random onto the buttons, tagging each button with its option id.
 * onOptionChosen checks a tapped option against the model's answer id, marks the right button,
 * disables all four and hands the result to delaySendCompleteEvent, which posts a
 * QuizAnsweredEventModel on the default EventBus. When options are hidden, onShowAnswer reveals
 * the answer and then posts a wrong-answer result. The view, model, mode and app fields must be
 * filled in before afterViews is called.
 */
package fragment;

import analytics.MyApplication;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.root.moko.R;

import java.util.ArrayList;
import java.util.List;

import models.QuizAnsweredEventModel;
import models.QuizVisualModel;

import org.greenrobot.eventbus.EventBus;

public class QuizFragment
        extends Fragment
        implements MediaPlayer.OnCompletionListener {

    protected MyApplication app;

    protected QuizVisualModel model;
    protected int mode;

    protected ImageView quizImageView;
    protected Button option1Button;
    protected Button option2Button;
    protected Button option3Button;
    protected Button option4Button;
    protected Button showAnswerButton;
    protected RelativeLayout relativeAllBg;

    private MediaPlayer player;
    private boolean isAnswerShown;
    private boolean playSound;

    protected void afterViews() {
        quizImageView.setImageResource(model.getImageResId());
        quizImageView.setOnClickListener(null);
        // With options hidden, only the show-answer button stays usable; otherwise that button is
        // hidden and the options are dealt.
        if (app.getSession().isHideQuizOptions()) {
            option1Button.setVisibility(View.INVISIBLE);
            option2Button.setVisibility(View.INVISIBLE);
            option3Button.setVisibility(View.INVISIBLE);
            option4Button.setVisibility(View.INVISIBLE);
        } else {
            showAnswerButton.setVisibility(View.INVISIBLE);
            List<Button> buttons = new ArrayList<>();
            buttons.add(option1Button);
            buttons.add(option2Button);
            buttons.add(option3Button);
            buttons.add(option4Button);
            // Each option goes to a randomly picked button that is still free
            for (int option : model.getOptions()) {
                // Math.random() is below 1, so index lies in 0..size-1. With four options the
                // picks range over 4, then 3, 2 and 1 buttons; a fifth option would call remove(0)
                // on an empty list and throw.
                int index = (int) (Math.random() * buttons.size());
                Button button = buttons.remove(index);
                button.setBackgroundResource(option);
                // The tag holds the option's resource id, which onOptionChosen compares with the
                // answer id.
                button.setTag(option);

                if (option == model.getAnswerResId()) {
                    Log.d("Test", "solution is " + index);
                }
            }
        }

        if (mode == 1) {
            if (relativeAllBg != null) {
                relativeAllBg.setBackgroundResource(R.drawable.katakana_orange_bg);
            }
        }
    }

    protected void onOptionChosen(Button chosenView) {
        // Each tap creates its own player, and onCompletion releases it when the sound ends.
        MediaPlayer mp = MediaPlayer.create(getContext(), R.raw.selection_sound);
        mp.setOnCompletionListener(this);
        mp.start();
        boolean result = false;
        if ((int) chosenView.getTag() == model.getAnswerResId()) {
            quizImageView.setImageResource(R.drawable.correct_answer);
            chosenView.setPressed(true);
            result = true;
        } else {
            quizImageView.setImageResource(R.drawable.wrong_answer);
            // On a wrong pick, the button whose tag equals the answer id is pressed, so the right
            // option is shown.
            if ((int) option1Button.getTag() == model.getAnswerResId()) {
                option1Button.setPressed(true);
            } else if ((int) option2Button.getTag() == model.getAnswerResId()) {
                option2Button.setPressed(true);
            } else if ((int) option3Button.getTag() == model.getAnswerResId()) {
                option3Button.setPressed(true);
            } else if ((int) option4Button.getTag() == model.getAnswerResId()) {
                option4Button.setPressed(true);
            }
        }

        // Disabling all four buttons stops a second tap from posting another event.
        option1Button.setEnabled(false);
        option2Button.setEnabled(false);
        option3Button.setEnabled(false);
        option4Button.setEnabled(false);
        delaySendCompleteEvent(result);
    }

    protected void onShowAnswer() {
        // The first tap reveals the answer and turns the button into "next". The second tap posts
        // the event as a wrong answer, once: the button is disabled then.
        if (isAnswerShown) {
            showAnswerButton.setEnabled(false);
            sendCompleteEvent(false);
        } else {
            quizImageView.setImageResource(model.getAnswerResId());
            showAnswerButton.setText(getString(R.string.next));
            isAnswerShown = true;
        }
    }

    /**
     * Posts at once here; subclasses override this method to post after a delay.
     */
    protected void delaySendCompleteEvent(final boolean rightAnswer) {
        sendCompleteEvent(rightAnswer);
    }

    protected void sendCompleteEvent(boolean rightAnswer) {
        EventBus.getDefault().post(new QuizAnsweredEventModel(rightAnswer));
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Frees the player created in onOptionChosen, which registered this fragment as its
        // completion listener.
        mp.release();
    }
}
