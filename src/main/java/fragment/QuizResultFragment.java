/*
 * Shows the end-of-quiz result: either a perfect-score image or the score text, with a matching
 * sound. It records the outcome in the session and offers buttons to practise again, upgrade or
 * share. afterInject sets up the share dialog and its callback manager, and onActivityResult
 * forwards activity results to that manager. afterViews chooses the display from session flags and
 * the correct and total counts. The button handlers post MenuEventModel events on the EventBus or
 * open the link-share and tweet composers.
 */
package fragment;

import Database.SessionDatabase;

import analytics.MyApplication;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.root.moko.R;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import models.MenuEventModel;

import org.greenrobot.eventbus.EventBus;

import views.DrMokouTextView;

public class QuizResultFragment extends TitledFragment implements MediaPlayer.OnCompletionListener {
    protected Button btnUpgrade;
    protected Button btnShareTwitter;
    protected DrMokouTextView scoreTextView;
    protected ImageView perfectImage;
    protected View notBadGroup;
    CallbackManager callbackManager;
    ShareDialog shareDialog;

    protected int mode;
    protected MyApplication app;
    protected int questionMode;
    protected int correctAnswerCount;
    protected int totalQuestion;

    @Override
    public String getFragmentTitle() {
        // getString needs an attached context, so the title is null while the fragment is
        // detached.
        if (getContext() == null) return null;
        return getString(R.string.welldone);
    }

    @Override
    protected void afterInject() {
        super.afterInject();
        // The callback manager must exist before onActivityResult forwards to it; the callbacks
        // below only log the share outcome.
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Log.d("TEST", "Success " + result.getPostId());
            }

            @Override
            public void onCancel() {
                Log.d("TEST", "Cancel");
            }

            @Override
            public void onError(FacebookException error) {
                error.printStackTrace();
                Log.d("TEST", "Error " + error.getMessage());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the share dialog's registered callback receive the result of the share
        // screen.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    protected void afterViews() {
        // When the session reports both isFullHira and isFullKana, the tweet button replaces the
        // upgrade button; otherwise both keep their layout visibility.
        if (app.getSession().isFullHira() && app.getSession().isFullKana()) {
            btnShareTwitter.setVisibility(View.VISIBLE);
            btnUpgrade.setVisibility(View.GONE);
        }
        // With quiz options hidden, only the closing image is shown; no sound plays and no score
        // is saved.
        if (app != null && app.getSession().isHideQuizOptions()) {
            notBadGroup.setVisibility(View.GONE);
            perfectImage.setVisibility(View.VISIBLE);
            perfectImage.setImageResource(R.drawable.drmoku_thats_all);
        } else {
            // Equal counts mean a perfect score, for example 10/10. A 0/0 result, which is the
            // default when the count arguments are absent, also takes this branch.
            if (correctAnswerCount == totalQuestion) {
                notBadGroup.setVisibility(View.GONE);
                perfectImage.setVisibility(View.VISIBLE);
                MediaPlayer mp = MediaPlayer.create(getContext(), R.raw.perfect_quiz);
                if (mp != null) {
                    // MediaPlayer.create returns null when the sound cannot be prepared; otherwise
                    // the player is released in onCompletion once playback ends.
                    mp.setOnCompletionListener(this);
                    mp.start();
                }
            } else {
                notBadGroup.setVisibility(View.VISIBLE);
                perfectImage.setVisibility(View.GONE);
                // For example, 7 correct of 10 yields the localised label followed by " 7/10".
                scoreTextView.setText(getString(R.string.you_scored) + " " + correctAnswerCount + "/" + totalQuestion);
                MediaPlayer mp = MediaPlayer.create(getContext(), R.raw.not_bad_score);
                if (mp != null) {
                    mp.setOnCompletionListener(this);
                    mp.start();
                }
            }

            // Mode 0 stores a hiragana score and mode 1 a katakana score, keyed by questionMode.
            // The value is PERFECT_SCORE only for equal counts, otherwise GOOD_SCORE; any other
            // mode saves nothing.
            if (mode == 0)
                app.getSession().setHiraQuizScore(questionMode, correctAnswerCount == totalQuestion ? SessionDatabase.PERFECT_SCORE : SessionDatabase.GOOD_SCORE);
            else if (mode == 1)
                app.getSession().setKataQuizScore(questionMode, correctAnswerCount == totalQuestion ? SessionDatabase.PERFECT_SCORE : SessionDatabase.GOOD_SCORE);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
    }

    /**
     * Overrides the counts from the arguments; it must be called before afterViews to affect the
     * display and the saved score.
     */
    public void setCorrectAndTotalCount(int correct, int total) {
        correctAnswerCount = correct;
        totalQuestion = total;
    }

    protected void onQuizClicked() {
        // The event name is the localised label lowercased with spaces turned into underscores;
        // for example, a label "Try Again" becomes "try_again".
        EventBus.getDefault().post(new MenuEventModel(mode, getString(R.string.practice).toLowerCase().replaceAll(" ", "_")));
    }

    protected void onUpgradeClicked() {
        EventBus.getDefault().post(new MenuEventModel(mode, getString(R.string.upgrade).toLowerCase().replaceAll(" ", "_")));
    }

    protected void onShareClicked() {
        String shareText;
        // For example, 7 of 10 in mode 1 gives the Katakana sentence; every mode other than 1 gets
        // the Hiragana sentence.
        shareText = "I just scored " + correctAnswerCount + "/" + totalQuestion;
        if (mode == 1) shareText += " on Professor Kana's Katakana quiz!";
        else shareText += " on Professor Kana's Hiragana quiz!";

        // Nothing happens when the dialog reports it cannot show link content.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse("http://quizapp.example"))
                    .setQuote(shareText)
                    .build();
            shareDialog.show(linkContent);
        }
    }

    protected void onShareTwitterClicked() {
        String shareText;
        shareText = "I just scored " + correctAnswerCount + "/" + totalQuestion;
        if (mode == 1) shareText += " on Professor Kana's Katakana quiz!";
        else shareText += " on Professor Kana's Hiragana quiz!";

        // The tweet carries the score sentence, with the link on a new line.
        TweetComposer.Builder builder = new TweetComposer.Builder(getActivity())
                .text(shareText + "\nhttp://quizapp.example");
        builder.show();
    }
}
