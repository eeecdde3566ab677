package items;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.root.moko.R;

import models.LearnModel;
import models.MenuEventModel;

import org.greenrobot.eventbus.EventBus;

import views.DrMokouTextView;

public class PracticeItem extends LinearLayout {

    protected DrMokouTextView learnNameTextView;

    protected ImageView imgSide;


    public PracticeItem(Context context) {
        super(context);
    }

    /**
     * When not enabled, the item is locked: the name is disabled, the pro image is shown, and a tap
     * on it posts a purchase event. Mode 0 selects buy_hiragana, and any other mode selects
     * buy_katakana.
     */
    public void bind(LearnModel learnModel, boolean enabled, int mode) {
        learnNameTextView.setText(learnModel.getName());
        if (!enabled) {
            learnNameTextView.setEnabled(false);
            imgSide.setImageResource(R.drawable.pro);
            imgSide.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mode == 0) {
                        EventBus.getDefault().post(new MenuEventModel(mode, "buy_hiragana"));
                    } else {
                        EventBus.getDefault().post(new MenuEventModel(mode, "buy_katakana"));
                    }
                }
            });
        } else {
            // Unlocked items show the arrow image.
            learnNameTextView.setEnabled(true);
            imgSide.setImageResource(R.drawable.arrow);
            // The listener is cleared so a reused view that was locked earlier stops posting
            // purchase events.
            imgSide.setOnClickListener(null);
        }
    }
}
