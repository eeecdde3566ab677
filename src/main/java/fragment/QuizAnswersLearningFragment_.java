/*
 * Connects QuizAnswersLearningFragment to the fragment_small_quiz_learning layout, its "mode" and
 * "question" arguments and its four click handlers. onCreate makes this instance's notifier
 * current while init_ registers the listener and injects arguments, then restores the previous
 * notifier. onCreateView inflates the layout when the parent supplies none, and onViewCreated
 * triggers onViewChanged. That method binds the three answer layouts and the next button, routes
 * their clicks to the parent's handlers, and finally calls afterviews. onDestroyView releases the
 * bound views, and the nested builder creates this subclass with its arguments.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.root.moko.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QuizAnswersLearningFragment_
    extends QuizAnswersLearningFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Keys read by injectFragmentArguments_; the builder writes the same text as literals, so both
     * must change together.
     */
    public final static String MODE_ARG = "mode";
    public final static String QUESTION_ARG = "question";
    /**
     * Holds the current root view, null outside the view lifecycle, which makes
     * internalFindViewById return null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate so the parent already sees mode and question,
        // and the previous notifier is restored so other fragments do not register here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        // The result is cast to whatever type the caller's field expects, so a mismatch between an
        // id and its field type fails at assignment.
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation happens only when the parent returns no view; attachToRoot is false because
        // the fragment manager attaches the view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_small_quiz_learning, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these stops the destroyed views from being kept, and onViewChanged rebinds them
        // for the next view.
        contentView_ = null;
        btnQuestion1 = null;
        btnQuestion2 = null;
        btnQuestion3 = null;
        btnNext = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Registration has to happen while this instance's notifier is current, which is why init_
        // runs inside the swap in onCreate.
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only after the parent's onViewCreated, when the full view hierarchy
        // exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the id is missing, and the checks below then skip that
        // listener.
        btnQuestion1 = hasViews.internalFindViewById(R.id.small_quiz_question1);
        btnQuestion2 = hasViews.internalFindViewById(R.id.small_quiz_question2);
        btnQuestion3 = hasViews.internalFindViewById(R.id.small_quiz_question3);
        btnNext = hasViews.internalFindViewById(R.id.small_quiz_btn_next);
        // All four listeners call parent handlers that post the same finish event with the current
        // mode.
        if (btnQuestion1!= null) {
            btnQuestion1.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuizAnswersLearningFragment_.this.question1Clicked();
                }

            }
            );
        }
        if (btnQuestion2!= null) {
            btnQuestion2.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuizAnswersLearningFragment_.this.question2Clicked();
                }

            }
            );
        }
        if (btnQuestion3!= null) {
            btnQuestion3.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuizAnswersLearningFragment_.this.question3Clicked();
                }

            }
            );
        }
        if (btnNext!= null) {
            btnNext.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuizAnswersLearningFragment_.this.questionAnswerNextClicked();
                }

            }
            );
        }
        // afterviews runs after binding because it dereferences btnNext and all three answer
        // layouts without null checks.
        afterviews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // A missing Bundle or key leaves mode at 0 and question at null on a fresh instance, and
        // mode 0 selects the non-1 answer set.
        if (args!= null) {
            if (args.containsKey(MODE_ARG)) {
                mode = args.getInt(MODE_ARG);
            }
            if (args.containsKey(QUESTION_ARG)) {
                question = args.getString(QUESTION_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, QuizAnswersLearningFragment>
    {


        @Override
        public QuizAnswersLearningFragment build() {
            // Returning this subclass ensures that arguments are injected and views bound once the
            // fragment is shown.
            QuizAnswersLearningFragment_ fragment_ = new QuizAnswersLearningFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mode(int mode) {
            // This literal must equal MODE_ARG, or the injected mode stays at its default.
            args.putInt("mode", mode);
            return this;
        }

        public FragmentBuilder_ question(String question) {
            args.putString("question", question);
            return this;
        }

    }

}
