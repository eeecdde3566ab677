/*
 * Shows the user's drawing next to an animated reference for the same letter, and offers two
 * choices that return to the writing screen. afterViews starts the animation and decodes the PNG
 * bytes into the image view. Each choice sets QuizWritingFragment's static fields before going
 * back, so the writing screen either moves to the next letter or repeats the current one.
 */
package fragment;

import analytics.MyApplication;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import selnera.root.com.arabic.HomeActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import models.AlphabetModel;

import views.DrMokouTextView;

public class QuizWritingResultFragment extends TitledFragment {

    protected MyApplication app;

    int mode;

    AlphabetModel model;

    boolean isLast;

    byte[] bitmapArray;

    protected ViewGroup bitmapLayout;

    protected ViewGroup gifLayout;

    protected ImageView gifView;

    protected ImageView ivBitmap;

    protected DrMokouTextView tvCorrect;

    protected DrMokouTextView tvPracticeMore;

    Bitmap bitmap;

    protected void afterViews() {

        playGif();
        // bitmapArray must be non-null, as supplied by the writing screen through the builder, or
        // reading its length throws.
        bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        ivBitmap.setImageBitmap(bitmap);
    }

    private void playGif() {

        // The raw resource is looked up by the name the model provides. getIdentifier returns 0
        // when no resource of that name exists.
        int gif = getResources().getIdentifier(model.getGifImage(),"raw",getContext().getPackageName());

        // DiskCacheStrategy.NONE keeps Glide from writing this animation to its disk cache.
        Glide.with(getContext()).load(gif).diskCacheStrategy(DiskCacheStrategy.NONE).into(gifView);


    }

    protected void onCorrectClicked() {


        if (isLast) {
            // Leave both this screen and the writing screen.
            ((HomeActivity) getActivity()).onBackButtonPress();
            ((HomeActivity) getActivity()).onBackButtonPress();
        }
        else {
            if (getActivity() instanceof HomeActivity) {
                // Both fields are set before going back, so the writing screen reloads and picks
                // the next letter. Example: position 2 becomes 3.
                QuizWritingFragment.GET_NEW_MODEL = true;
                QuizWritingFragment.position++;
                ((HomeActivity) getActivity()).onBackButtonPress();
            }
        }

    }

    protected void onPracticeMoreClicked() {

        if (getActivity() instanceof HomeActivity) {
            // Leaves position as is and tells the writing screen not to reload, so it shows the
            // same letter again.
            QuizWritingFragment.GET_NEW_MODEL = false;
            ((HomeActivity) getActivity()).onBackButtonPress();
        }
    }

    @Override
    public String getFragmentTitle() {
        return "Writing Practice";
    }
}
