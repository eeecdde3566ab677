/*
 * Connects KanjiDetailFragment to the fragment lifecycle through the AndroidAnnotations notifier.
 * Before the superclass onCreate runs, it reads the parcelable model and the autoPlay flag from
 * the arguments and fetches the application instance. After the view is created, onViewChanged
 * looks up the eight view fields, sets the hero image's tap listener and calls afterViews. The
 * nested builder writes both arguments into the bundle that injectFragmentArguments_ reads back.
 */
package fragment;

import analytics.MyApplication_;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.root.moko.R;

import models.KanjiModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class KanjiDetailFragment_
    extends KanjiDetailFragment
    implements HasViews, OnViewChangedListener
{

    public final static String MODEL_ARG = "model";
    public final static String AUTO_PLAY_ARG = "autoPlay";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is made current only while init_ registers the fragment, then
        // the previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever there is no current view to search.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager inserts the view itself.
            contentView_ = inflater.inflate(R.layout.fragment_kanji_detail, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        learnImage = null;
        ivMoreImages = null;
        tvHeadline = null;
        tvSubtitle = null;
        tvEnglishMeaning = null;
        tvOnReading = null;
        tvKunReading = null;
        // Only the view fields are cleared; model and autoPlay stay, so a rebuilt view shows the
        // same kanji.
        tvExplanation = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before super.onCreate, so model and autoPlay are already set when the
        // view is built.
        injectFragmentArguments_();
        app = MyApplication_.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static KanjiDetailFragment_.FragmentBuilder_ builder() {
        return new KanjiDetailFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These assignments throw ClassCastException if a layout id ever points to a different view
        // type.
        learnImage = hasViews.internalFindViewById(R.id.iv_hero_image);
        ivMoreImages = hasViews.internalFindViewById(R.id.iv_more_images);
        tvHeadline = hasViews.internalFindViewById(R.id.tv_headline);
        tvSubtitle = hasViews.internalFindViewById(R.id.tv_subtitle);
        tvEnglishMeaning = hasViews.internalFindViewById(R.id.tv_english_meaning);
        tvOnReading = hasViews.internalFindViewById(R.id.tv_on_reading);
        tvKunReading = hasViews.internalFindViewById(R.id.tv_kun_reading);
        tvExplanation = hasViews.internalFindViewById(R.id.tv_explanation);
        // Only the hero image gets a click listener, and only when it is present in the layout.
        if (learnImage!= null) {
            learnImage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    KanjiDetailFragment_.this.onHeroImageClicked();
                }
            });
        }
        // afterViews reads model and the view fields without null checks, so the layout must
        // contain each id and the model argument must have been supplied.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(MODEL_ARG)) {
                // Without this key, model stays null and afterViews throws once the view is
                // created.
                model = args.getParcelable(MODEL_ARG);
            }
            if (args.containsKey(AUTO_PLAY_ARG)) {
                // autoPlay stays false when the key is absent.
                autoPlay = args.getBoolean(AUTO_PLAY_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<KanjiDetailFragment_.FragmentBuilder_, KanjiDetailFragment>
    {


        @Override
        public KanjiDetailFragment build() {
            KanjiDetailFragment_ fragment_ = new KanjiDetailFragment_();
            // Typical use: builder().model(kanji).autoPlay(false).build(). Each setter writes one
            // key into the shared arguments bundle.
            fragment_.setArguments(args);
            return fragment_;
        }

        public KanjiDetailFragment_.FragmentBuilder_ model(KanjiModel model) {
            args.putParcelable(MODEL_ARG, model);
            return this;
        }

        public KanjiDetailFragment_.FragmentBuilder_ autoPlay(boolean autoPlay) {
            args.putBoolean(AUTO_PLAY_ARG, autoPlay);
            return this;
        }

    }

}
