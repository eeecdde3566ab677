/*
 * Shows the single image resource imgRes in storyImage; both fields are set from outside, and
 * afterViews must run only after storyImage is bound.
 */
package fragment;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public class OneStoryFragment extends Fragment{

    protected ImageView storyImage;

    protected int imgRes;

    protected void afterViews(){
        storyImage.setImageResource(imgRes);
    }
}
