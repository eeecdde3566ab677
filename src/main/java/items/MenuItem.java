/*
 * A menu row that shows a MenuModel's icon and name. bind expects both view fields to be set, and
 * MenuItem_ sets them when built.
 */
package items;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import models.MenuModel;

import views.DrMokouTextView;

public class MenuItem extends LinearLayout {

    protected ImageView menuIconImageView;

    protected DrMokouTextView menuNameTextView;

    public MenuItem(Context context) {
        super(context);
    }

    public void bind(MenuModel menuModel) {
        // An icon resource of 0 means there is no icon, so the image view is removed from the
        // layout rather than left empty.
        if (menuModel.getIconRes() == 0) {
            menuIconImageView.setVisibility(GONE);
        } else {
            menuIconImageView.setVisibility(VISIBLE);
            menuIconImageView.setImageResource(menuModel.getIconRes());
        }

        menuNameTextView.setText(menuModel.getName());
    }
}
