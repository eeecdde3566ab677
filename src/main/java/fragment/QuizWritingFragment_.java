/*
 * Subclass of QuizWritingFragment that injects its mode argument, its two dependencies and its
 * four views, and wires the check and reset clicks. During onCreate its own notifier is current,
 * so init_ registers this fragment as a listener before reading arguments and fetching singletons.
 * onCreateView inflates fragment_quiz_writing unless the superclass supplies a view. onViewCreated
 * fires the notifier, and onViewChanged binds views, attaches listeners and finally calls
 * afterViews. FragmentBuilder_ stores mode under the key that injectFragmentArguments_ reads.
 */
package fragment;

import GetSet.SignatureClass;

import analytics.MyApplication_;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.root.moko.R;

import loaders.LearnLoader_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import views.DrMokouTextView;

public final class QuizWritingFragment_ extends QuizWritingFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * The builder and the injection method use the literal "mode" rather than this constant, so
     * any rename must change both literals.
     */
    public final static String MODE_ARG = "mode";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must precede init_ so the listener registration reaches this instance's notifier. The
        // earlier notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Null while no view exists, which makes every binding in onViewChanged null outside the
     * view's lifetime.
     */
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only when the superclass returns no view; the fragment manager
        // attaches it, hence attachToRoot false.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_quiz_writing, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references so a retained fragment instance does not hold the destroyed
        // view tree. They are rebound in onViewChanged.
        contentView_ = null;
        tvAlphabet = null;
        tvReset = null;
        tvCheck = null;
        writingView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        app = MyApplication_.getInstance();
        // Unlike the quiz root fragment, no afterInject hook runs here.
        dataLoader = LearnLoader_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static QuizWritingFragment_ .FragmentBuilder_ builder() {
        return new QuizWritingFragment_ .FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        tvAlphabet = hasViews.internalFindViewById(R.id.tv_alphabet);
        tvReset = hasViews.internalFindViewById(R.id.tv_reset);
        tvCheck = hasViews.internalFindViewById(R.id.tv_check);
        // The writing view is bound like the text views, so onCheckClicked and onResetClicked
        // depend on write_view being in the layout.
        writingView = hasViews.internalFindViewById(R.id.write_view);
        // Listeners are attached only when the view was found, so a layout without tv_check
        // silently has no check action.
        if (tvCheck!= null) {
            tvCheck.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    QuizWritingFragment_.this.onCheckClicked();
                }

            }
            );
        }
        if (tvReset!= null) {
            tvReset.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    QuizWritingFragment_.this.onResetClicked();
                }

            }
            );
        }
        // Runs last, so afterViews sees all four views bound and the click handlers already in
        // place.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // Missing key leaves mode unchanged, so the letter list is then loaded for the field's
            // existing value.
            if (args.containsKey("mode")) {
                mode = args.getInt("mode");
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<QuizWritingFragment_ .FragmentBuilder_, QuizWritingFragment>
    {


        @Override
        public QuizWritingFragment build() {
            // The Bundle built by mode() becomes the fragment's arguments and is read back in
            // onCreate through injectFragmentArguments_.
            QuizWritingFragment_ fragment_ = new QuizWritingFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public QuizWritingFragment_ .FragmentBuilder_ mode(int mode) {
            args.putInt("mode", mode);
            return this;
        }

    }

}
