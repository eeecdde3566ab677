/*
 * A header row whose single switch either turns voice playback on and off or hides quiz answer
 * options, chosen by mode. setMode loads the session flag into the switch, and onSwitchChange
 * writes the switch state back to that same flag. Both methods need voiceSwitch and app set first.
 */
package items;

import analytics.MyApplication;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.root.moko.R;

public class LearnHeader extends LinearLayout {
    public static final int VOICE_OPTION = 2;
    public static final int QUIZ_OPTION = 3;
    private int mode;

    protected SwitchCompat voiceSwitch;

    protected MyApplication app;

    public LearnHeader(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;

        if (mode == VOICE_OPTION) {
            if (!app.getSession().isMuteAllSound()) {
                voiceSwitch.setText(R.string.with_dr_moku_s_vioce);
                voiceSwitch.setChecked(app.getSession().isPlayDrMokuSound());
            } else {
                // When all sound is muted, the switch is only disabled and keeps its earlier text
                // and checked state.
                voiceSwitch.setEnabled(false);
            }
        } else if (mode == QUIZ_OPTION) {
            voiceSwitch.setText(R.string.hide_answer_options);
            voiceSwitch.setChecked(app.getSession().isHideQuizOptions());
        }
    }

    protected void onSwitchChange(boolean isChecked) {
        if (mode == VOICE_OPTION) {
            app.getSession().setPlayDrMokuSound(isChecked);
        } else if (mode == QUIZ_OPTION) {
            app.getSession().setHideQuizOptions(isChecked);
        }
    }
}
