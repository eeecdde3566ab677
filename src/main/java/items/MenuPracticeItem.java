package items;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.root.moko.R;

import models.MenuModel;

import views.DrMokouTextView;

public class MenuPracticeItem extends LinearLayout {

    protected ImageView menuIconImageView;

    protected DrMokouTextView menuNameTextView;

    protected ImageView imgSide;

    public MenuPracticeItem(Context context) {
        super(context);
    }

    /**
     * When enabled, the entry is enabled and the side image is hidden. When false, the name and
     * icon are disabled and the side image shows the pro drawable.
     */
    public void bind(MenuModel menuModel, boolean enabled) {
        if (!enabled) {
            menuNameTextView.setEnabled(false);
            menuIconImageView.setEnabled(false);
            imgSide.setImageResource(R.drawable.pro);
        } else {
            menuIconImageView.setEnabled(true);
            menuNameTextView.setEnabled(true);
            imgSide.setVisibility(GONE);
        }
        // An icon resource of 0 hides the icon. Otherwise it is shown again, which also covers
        // views reused after an earlier hide.
        if (menuModel.getIconRes() == 0) {
            menuIconImageView.setVisibility(GONE);
        } else {
            menuIconImageView.setVisibility(VISIBLE);
            menuIconImageView.setImageResource(menuModel.getIconRes());
        }

        menuNameTextView.setText(menuModel.getName());

    }
}
