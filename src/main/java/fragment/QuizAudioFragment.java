/*
 * Runs one audio quiz question. Tapping the image plays a raw sound named by the model, and the
 * model's options are dealt at random onto four buttons. Choosing one marks the pick, highlights
 * the correct button, locks all four and reveals the answer button. The score shown in
 * tvCorrectAnswers is read from the parent QuizRootFragment's correctAnswerCount. A sound request
 * made before a context exists sets playSound so that onResume retries it, and the answer button
 * posts a QuizAnsweredEventModel with the result to the default EventBus. The views, app, mode and
 * model are never assigned in this class and must be set before afterViews runs.
 */
package fragment;

import analytics.MyApplication;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.root.moko.R;

import java.util.ArrayList;
import java.util.List;

import models.QuizAnsweredEventModel;
import models.QuizAudioModel;

import org.greenrobot.eventbus.EventBus;

import views.DrMokouTextView;

public class QuizAudioFragment
        extends Fragment
        implements MediaPlayer.OnCompletionListener {

    protected MyApplication app;
    protected int mode;
    protected QuizAudioModel model;

    protected ImageView quizImageView;

    protected Button option1Button;

    protected Button option2Button;

    protected Button option3Button;

    protected Button option4Button;

    protected DrMokouTextView tvCorrectAnswers;

    protected ViewGroup correctAnswersLayout;

    protected Button showAnswerButton;

    protected RelativeLayout realtiveAllBg;

    private MediaPlayer player;
    /**
     * True when a play request arrived without a context and must be replayed in onResume.
     */
    private boolean playSound;
    /**
     * Starts true, so the first press in onShowAnswer posts the completion event straight away.
     */
    private boolean isAnswerShown = true;


    /**
     * Result of the last onOptionChosen; it defaults to false, so reaching the answer without
     * choosing reports a wrong answer.
     */
    private boolean rightAnswer;

    protected void afterViews() {
        quizImageView.setImageResource(R.drawable.audio);
        quizImageView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPlaySound();
            }
        });
        // If options are hidden the answer button stays shown, the only way on. Otherwise it keeps
        // its space but stays invisible until an option is chosen.
        if (app.getSession().isHideQuizOptions()) {
            option1Button.setVisibility(View.INVISIBLE);
            option2Button.setVisibility(View.INVISIBLE);
            option3Button.setVisibility(View.INVISIBLE);
            option4Button.setVisibility(View.INVISIBLE);
        } else {
            showAnswerButton.setVisibility(View.INVISIBLE);
            List<Button> options = new ArrayList<>();
            options.add(option1Button);
            options.add(option2Button);
            options.add(option3Button);
            options.add(option4Button);
            // Each option takes a random remaining button, which is removed so no button gets two
            // options; with 4 left, Math.random()*4 truncates to 0..3. A fifth option would call
            // remove on an empty list and throw, and fewer than four leave some buttons untagged.
            for (String option : model.getOptions()) {
                Button button = options.remove((int) (Math.random() * options.size()));
                button.setText(option);
                button.setTag(option);
            }
        }
        // Only mode 1 switches the background; every other mode keeps the layout's.
        if (mode == 1) {
            realtiveAllBg.setBackgroundResource(R.drawable.katakana_orange_bg);
        }

    }

    protected void afterInject() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // On becoming visible the question replays its audio and refreshes the score, and the
        // parent must be a QuizRootFragment or the cast fails.
        if (isVisibleToUser) {
            onPlaySound();
            if (tvCorrectAnswers != null) {
                tvCorrectAnswers.setText("" + ((QuizRootFragment) getParentFragment()).correctAnswerCount);
            }
        }
    }

    public void onPlaySound() {
        // Resources cannot be resolved without a context, so the request is only remembered here
        // and replayed later from onResume.
        if (getContext() == null) {
            System.out.println("auto play and delay play sound");
            playSound = true;
        } else {
            playSound = false;
            // Looks up the raw resource by name at run time; 0 means no such resource, which is
            // logged and skipped.
            int res = getResources().getIdentifier(model.getAudioName(), "raw", getContext().getPackageName());
            if (res > 0) {
                // Each play creates a new MediaPlayer, and onCompletion releases it when playback
                // ends.
                player = MediaPlayer.create(getActivity(), res);
                player.setOnCompletionListener(this);
                Log.d("Audio", "play sound");
                player.start();
            } else {
                Log.d("Audio", "null");
            }
            // The image is tinted for one second as feedback; the delayed reset checks for null in
            // case the view reference has been cleared by then.
            quizImageView.setColorFilter(Color.parseColor("#66007aff"));

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (quizImageView != null) {
                        quizImageView.setColorFilter(Color.parseColor("#00000000"));

                    }
                }
            }, 1000);
        }
    }

    public void onPause() {
        super.onPause();
    }

    /**
     * player is set to null afterwards, so repeated calls do nothing.
     */
    public void onStopSound() {
        if (player != null) {
            player.stop();
            player.reset();
            player.release();
            player = null;
        }
    }

    public void onResume() {
        super.onResume();
        // Replays a request made before the context existed, through the overridable
        // delayPlaySound.
        if (playSound) {
            System.out.println("auto play and play sound");
            delayPlaySound();
        }
    }

    /**
     * Plays immediately here; it is protected so a subclass can change the timing.
     */
    protected void delayPlaySound() {
        onPlaySound();
    }

    protected void onOptionChosen(Button button) {
        // A separate local player for the selection sound, released in onCompletion.
        MediaPlayer player = MediaPlayer.create(getContext(), R.raw.selection_sound);
        player.setOnCompletionListener(this);
        player.start();

        // The case-insensitive match against the tag set in afterViews decides rightAnswer; a
        // button without a tag throws on toString.
        if (button.getTag().toString().equalsIgnoreCase(model.getAnswer())) {
            rightAnswer = true;
            quizImageView.setImageResource(R.drawable.correct_answer);
            button.setPressed(true);

        } else {
            //set image wrong
            rightAnswer = false;
            quizImageView.setImageResource(R.drawable.wrong_answer);
            model.getAudioName();

            // All four backgrounds are reset to the selector only on API 16 and above, where
            // setBackground exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                option1Button.setBackground(getResources().getDrawable(R.drawable.audio_quiz_option_selector));
                option2Button.setBackground(getResources().getDrawable(R.drawable.audio_quiz_option_selector));
                option3Button.setBackground(getResources().getDrawable(R.drawable.audio_quiz_option_selector));
                option4Button.setBackground(getResources().getDrawable(R.drawable.audio_quiz_option_selector));
            }
        }

        // display the right answer
        // if button 1 is the rightone
        if (option1Button.getTag().toString().equalsIgnoreCase(model.getAnswer())) {

            option1Button.setPressed(true);
            option1Button.setTextColor(getResources().getColor(R.color.black));
            // if the right is button 2
        } else if (option2Button.getTag().toString().equalsIgnoreCase(model.getAnswer())) {
            option2Button.setPressed(true);
            option2Button.setTextColor(getResources().getColor(R.color.black));
            // if the right is button 3
        } else if (option3Button.getTag().toString().equalsIgnoreCase(model.getAnswer())) {
            option3Button.setPressed(true);
            option3Button.setTextColor(getResources().getColor(R.color.black));
            // if the right is button 4
        } else if (option4Button.getTag().toString().equalsIgnoreCase(model.getAnswer())) {
            option4Button.setPressed(true);
            option4Button.setTextColor(getResources().getColor(R.color.black));
        }

        // Disabling all four buttons makes only the first choice count.
        option1Button.setEnabled(false);
        option2Button.setEnabled(false);
        option3Button.setEnabled(false);
        option4Button.setEnabled(false);
        showAnswerButton.setVisibility(View.VISIBLE);

        // The score shown is the parent's count plus one, not written back; with a count of 3 a
        // right answer displays "4".
        if (rightAnswer) {
            int newScore = ((QuizRootFragment) getParentFragment()).correctAnswerCount + 1;
            tvCorrectAnswers.setText("" + newScore);
        }
    }

    protected void onShowAnswer() {

            // Nothing happens while tvCorrectAnswers is unbound.
            if (tvCorrectAnswers != null) {
                if (isAnswerShown == true) {
                    // goto next question
                    sendCompleteEvent(rightAnswer);
                } else {
                    showAnswerButton.setText(getString(R.string.next));
                    isAnswerShown = true;
                }
            }
        }


    /**
     * Sends immediately here; it is protected so a subclass can change the timing.
     */
    protected void delaySendCompleteEvent(final boolean correct) {
        sendCompleteEvent(correct);
    }

    protected void sendCompleteEvent(boolean correct) {
        EventBus.getDefault().post(new QuizAnsweredEventModel(correct));
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Releases whichever player finished, covering both the question audio and the selection
        // sound.
        if (mp != null) {
            mp.stop();
            mp.reset();
            mp.release();
        }
    }
}
