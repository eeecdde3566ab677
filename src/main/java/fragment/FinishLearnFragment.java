/*
 * Shows an end-of-learning screen and turns its two buttons into EventBus posts. The mode field is
 * set before the views exist. In afterViews it picks the text, image, background and
 * upgrade-button visibility. On an upgrade click it also picks the analytics event name. Both
 * click handlers post a MenuEventModel that carries the same mode back to the receiver.
 */
package fragment;

import analytics.MyApplication;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.root.moko.R;

import models.FirebaseAnalyticsModel;
import models.MenuEventModel;

import org.greenrobot.eventbus.EventBus;

import views.DrMokouTextView;

public class FinishLearnFragment extends TitledFragment {

    protected int mode;
    protected MyApplication app;
    protected Button upgradeButton;
    DrMokouTextView txtFinishLearning;
    ImageView imgFinishLearning;
    RelativeLayout realtivebg;

    /**
     * Runs after the view fields are filled, and uses them without null checks. Mode 1 swaps the
     * text, image and background. The upgrade button is hidden only when the session reports the
     * full flag that matches the current mode.
     */
    protected void afterViews() {

        if (mode == 1) {
            txtFinishLearning.setText(getString(R.string.well_done_katakana_desc));
            imgFinishLearning.setImageResource(R.drawable.welldonelogo_katakna);
        }

        if (mode == 0) {
            if(app.getSession().isFullHira()) {
                upgradeButton.setVisibility(View.INVISIBLE);
            }
        } else if(mode==1) {
            if(app.getSession().isFullKana()){
                upgradeButton.setVisibility(View.INVISIBLE);
            }
        }
        if(mode==1) {
            realtivebg.setBackgroundResource(R.drawable.katakana_orange_bg);
        }
    }

    @Override
    public String getFragmentTitle() {
        // getString needs an attached context, so a detached fragment returns no title instead of
        // failing.
        if (getContext() == null) {
            return null;
        }
        return getString(R.string.welldone);
    }

    protected void onQuizClick() {
        // The action is the practice label lowercased, with each plain space turned into an
        // underscore; for example, "Free Practice" becomes "free_practice".
        EventBus.getDefault().post(new MenuEventModel(mode, getString(R.string.practice).toLowerCase().replaceAll(" ", "_")));
    }

    protected void onLearnClick() {
        // Any mode other than 0 logs the katakana event name.
        if(mode==0) {
            EventBus.getDefault().post(new FirebaseAnalyticsModel("Hiragana_learn_all_nice_screen"));
        } else {
            EventBus.getDefault().post(new FirebaseAnalyticsModel("Katakana__learn_all_nice_screen"));
        }
        EventBus.getDefault().post(new MenuEventModel(mode, getString(R.string.upgrade).toLowerCase().replaceAll(" ", "_")));
    }
}
