/*
 * Shows one alphabet letter for the user to trace, then hands the drawing to a result screen.
 * afterViews loads the letter list for mode and picks the entry at the static position.
 * onCheckClicked saves the drawing and encodes the shared ImageGetSet image as PNG. It then opens
 * QuizWritingResultFragment with those bytes and whether this letter is the last one. The result
 * screen changes the static position and GET_NEW_MODEL before navigating back, which decides what
 * the next afterViews shows.
 */
package fragment;

import GetSet.ImageGetSet;
import GetSet.SignatureClass;

import analytics.MyApplication;

import android.graphics.Bitmap;
import android.util.Log;

import selnera.root.com.arabic.HomeActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import loaders.LearnLoader;

import models.AlphabetModel;

import views.DrMokouTextView;

public class QuizWritingFragment extends TitledFragment {


    int mode;

    protected MyApplication app;

    protected LearnLoader dataLoader;

    protected DrMokouTextView tvAlphabet;

    protected DrMokouTextView tvReset;

    protected DrMokouTextView tvCheck;

    protected SignatureClass writingView;

    private AlphabetModel model;
    ArrayList<AlphabetModel> models;
    // Shared with the result screen, which decides whether to advance to the next letter.
    public static int position = 0;
    /**
     * When true, the next afterViews reloads the list. It is cleared once a model is picked, so
     * returning with it false keeps the current letter.
     */
    public static boolean GET_NEW_MODEL = true;


    protected void afterViews() {

        Log.d("TEST", "default position " + position);
        // Also reloads when this instance has no list or model yet, such as a newly built
        // fragment, even if the flag is false.
        if (GET_NEW_MODEL || models == null || model == null) {
            models = (ArrayList<AlphabetModel>) dataLoader.load(mode);
            model = getCurrentModel();
            GET_NEW_MODEL = false;
        }
        tvAlphabet.setText("Write " + model.getAlphabet().toUpperCase());
    }

    protected void onCheckClicked() {

        // Example: with five letters and position 4, isLast is true, and the result screen then
        // leaves instead of advancing.
        boolean isLast =  position == models.size() - 1;

        // Called before the shared ImageGetSet image is read and compressed below.
        writingView.save();

        ImageGetSet imageGetSet = ImageGetSet.getInstance();

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        imageGetSet.getImage().compress(Bitmap.CompressFormat.PNG, 100, stream);

        QuizWritingResultFragment quizWritingResultFragment = QuizWritingResultFragment_.builder()
                .mode(mode)
                .model(model)
                .bitmapArray(stream.toByteArray())
                .isLast(isLast)
                .build();
        // Navigation happens only inside HomeActivity; under any other host the click has no
        // visible effect.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showFragment(quizWritingResultFragment);
        }

    }

    protected void onResetClicked() {

        writingView.clear();
    }



    private AlphabetModel getCurrentModel() {


        // position must index into models, or get throws IndexOutOfBoundsException.
        return models.get(position);
    }

    @Override
    public String getFragmentTitle() {
        return "Writing Practice";
    }

}
