/*
 * A list row that shows a LearnModel's name. bind needs learnNameTextView to be set first, and
 * LearnItem_ sets it when built.
 */
package items;

import android.content.Context;
import android.widget.LinearLayout;

import models.LearnModel;

import views.DrMokouTextView;

public class LearnItem extends LinearLayout {

    protected DrMokouTextView learnNameTextView;


    public LearnItem(Context context) {
        super(context);
    }

    public void bind(LearnModel learnModel) {
        learnNameTextView.setText(learnModel.getName());
    }
}
