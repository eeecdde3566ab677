/*
 * Subclass of QuizWritingResultFragment that injects its mode, letter model, last-letter flag and
 * PNG bytes from arguments, and binds six views. While onCreate runs, its own notifier is current,
 * so init_ registers this fragment before injecting arguments and fetching the app singleton.
 * onCreateView inflates fragment_quiz_writing_result unless the superclass supplies a view.
 * onViewCreated fires the notifier, and onViewChanged binds views, hooks the two choice clicks and
 * then calls afterViews. FragmentBuilder_ writes each argument under the key
 * injectFragmentArguments_ reads.
 */
package fragment;

import analytics.MyApplication_;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.root.moko.R;

import models.AlphabetModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import views.DrMokouTextView;

public final class QuizWritingResultFragment_ extends QuizWritingResultFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Argument keys. The builder and the injection method repeat these as string literals, so a
     * rename must change all three places.
     */
    public final static String MODE_ARG = "mode";
    public final static String MODEL_ARG = "model";
    public final static String IS_LAST_ARG = "isLast";
    public final static String BITMAP_ARRAY_ARG = "bitmapArray";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Replaced before init_ so the listener registration goes to this instance's notifier, and
        // restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null whenever no view exists, so lookups before onCreateView or after onDestroyView
     * give null.
     */
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view wins when it is non-null. Otherwise the layout is inflated without
        // attaching, because the fragment manager adds it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_quiz_writing_result, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every view reference so a fragment kept alive does not hold the destroyed
        // hierarchy. onViewChanged binds them again.
        contentView_ = null;
        bitmapLayout = null;
        gifLayout = null;
        gifView = null;
        ivBitmap = null;
        tvCorrect = null;
        tvPracticeMore = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Only the app singleton is injected; this screen uses no loader.
        app = MyApplication_.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static QuizWritingResultFragment_ .FragmentBuilder_ builder() {
        return new QuizWritingResultFragment_ .FragmentBuilder_();
    }

    /**
     * Six views are resolved, but only ivBitmap, gifView and the two text views are used by the
     * superclass code shown.
     */
    public void onViewChanged(HasViews hasViews) {
        bitmapLayout = hasViews.internalFindViewById(R.id.bitmap_layout);
        gifLayout = hasViews.internalFindViewById(R.id.gif_layout);
        gifView = hasViews.internalFindViewById(R.id.gif_image);
        ivBitmap = hasViews.internalFindViewById(R.id.iv_bitmap);
        tvCorrect = hasViews.internalFindViewById(R.id.tv_correct);
        tvPracticeMore = hasViews.internalFindViewById(R.id.tv_practice_more);
        // Each click listener is attached only if its view was found.
        if (tvCorrect!= null) {
            tvCorrect.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    QuizWritingResultFragment_.this.onCorrectClicked();
                }

            }
            );
        }
        if (tvPracticeMore!= null) {
            tvPracticeMore.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    QuizWritingResultFragment_.this.onPracticeMoreClicked();
                }

            }
            );
        }
        // Called after binding, so afterViews can use gifView and ivBitmap, and the model and
        // bytes injected in onCreate.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey("mode")) {
                mode = args.getInt("mode");
            }
            if (args.containsKey("model")) {
                // The model travels as a Parcelable, which putParcelable in the builder requires
                // AlphabetModel to be.
                model = args.getParcelable("model");
            }
            if (args.containsKey("isLast")) {
                // A missing key leaves isLast at its current value, false unless it was set
                // before, which makes the correct choice advance rather than leave.
                isLast = args.getBoolean("isLast");
            }
            if (args.containsKey("bitmapArray")) {
                // The PNG bytes pass through the argument Bundle, so they are kept with the
                // fragment's arguments for as long as the fragment exists.
                bitmapArray = args.getByteArray("bitmapArray");
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<QuizWritingResultFragment_ .FragmentBuilder_, QuizWritingResultFragment>
    {


        @Override
        public QuizWritingResultFragment build() {
            // The builder's Bundle becomes the fragment's arguments, read back during onCreate.
            QuizWritingResultFragment_ fragment_ = new QuizWritingResultFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public QuizWritingResultFragment_ .FragmentBuilder_ mode(int mode) {
            args.putInt("mode", mode);
            return this;
        }

        public QuizWritingResultFragment_ .FragmentBuilder_ model(AlphabetModel model) {
            args.putParcelable("model", model);
            return this;
        }

        public QuizWritingResultFragment_ .FragmentBuilder_ isLast(boolean isLast) {
            args.putBoolean("isLast", isLast);
            return this;
        }

        /**
         * Stores the compressed drawing produced by the writing screen's onCheckClicked;
         * afterViews decodes it with BitmapFactory.
         */
        public QuizWritingResultFragment_ .FragmentBuilder_ bitmapArray(byte[] bitmapArray) {
            args.putByteArray("bitmapArray", bitmapArray);
            return this;
        }

    }

}
