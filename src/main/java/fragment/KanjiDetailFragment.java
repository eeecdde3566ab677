/*
 * Fills a kanji detail screen from a KanjiModel and lets the user tap the main image to step
 * through the model's extra images. afterViews copies the model's colour, image and texts into the
 * view fields, so model and every view field must be non-null by then. The tap handler keeps its
 * position in imgMoreIndex between clicks.
 */
package fragment;

import analytics.MyApplication;

import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import models.KanjiModel;

import views.DrMokouTextView;

public class KanjiDetailFragment extends TitledFragment {
    protected ImageView learnImage;

    protected ImageView ivMoreImages;

    protected DrMokouTextView tvHeadline;

    protected DrMokouTextView tvSubtitle;

    protected DrMokouTextView tvEnglishMeaning;

    protected DrMokouTextView tvOnReading;

    protected DrMokouTextView tvKunReading;

    protected DrMokouTextView tvExplanation;

    protected KanjiModel model;

    protected boolean autoPlay;

    protected MyApplication app;

    boolean isMoreImageShown;

    protected void afterViews() {
        learnImage.setBackgroundColor(model.getBackgroundColor());
        learnImage.setImageResource(model.getImageResource());
        tvHeadline.setText(getHtmWrappedText(model.getHeadline()));
        tvSubtitle.setText(getHtmWrappedText(model.getSubtitle()));
        tvEnglishMeaning.setText(getHtmWrappedText(model.getEnglishMeaning()));
        tvOnReading.setText(getHtmWrappedText(model.getOnBob()));
        tvKunReading.setText(getHtmWrappedText(model.getKunBob()));
        tvExplanation.setText(getHtmWrappedText(model.getExplanation()));
        // The extra-images indicator is shown only when the model has at least one extra image.
        if(model.getMoreImageResource().size()==0){
            ivMoreImages.setVisibility(View.GONE);
        } else {
            ivMoreImages.setVisibility(View.VISIBLE);
        }


        Log.d("TEST", "afterViews: " + model.getEnglishMeaning());
    }

    int imgMoreIndex = 0;
    /**
     * Worked example with two extra images: taps show extra 0, then extra 1, then the main image
     * with the index reset to 0. A full cycle therefore takes size + 1 taps. imgMoreIndex is not
     * reset when the view is rebuilt.
     */
    protected void onHeroImageClicked() {
        if (model.getMoreImageResource().size() == 0)
        {
            return;
        }

        // cycles through the extra images, then back to the main one
        if (imgMoreIndex <= model.getMoreImageResource().size()-1) {
            learnImage.setImageResource(model.getMoreImageResource().get(imgMoreIndex));
            imgMoreIndex++;
        } else {
            imgMoreIndex=0;
            learnImage.setImageResource(model.getImageResource());
        }
    }

    /**
     * Returns its argument unchanged, so each field shows the model's Spanned text as it is.
     */
    private Spanned getHtmWrappedText(Spanned text) {
            return  text;
    }
    @Override
    public String getFragmentTitle() {
        return null;
    }
}
