/*
 * Extends SmallQuizLearningFragment with AndroidAnnotations plumbing that binds its views and
 * arguments. onCreate installs this instance's notifier, registers the fragment as a listener and
 * reads the mode argument. onCreateView supplies the content view, and onViewCreated then fires
 * onViewChanged. That looks up every view, wires the clicks to the base handlers and runs
 * afterViews. onDestroyView clears the references, and builder creates instances with the mode
 * argument already set.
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

import views.DrMokouTextView;

public final class SmallQuizLearningFragment_ extends SmallQuizLearningFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Key for mode in the arguments; the builder and injectFragmentArguments_ use the same
     * literal.
     */
    public static final String MODE_ARG = "mode";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is made current so the registration in init_ attaches to it,
        // then the previous one is restored so later registrations go elsewhere.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so lookups at those times return null
        // rather than throwing.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inherited onCreateView is tried first; the quiz layout is inflated only when it
        // yields no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_small_quiz_learning, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every view reference when the view is destroyed, so the next onViewChanged binds
        // fresh views and the old hierarchy is not held.
        contentView_ = null;
        btnQuestion1 = null;
        btnQuestion2 = null;
        btnQuestion3 = null;
        btnNext = null;
        txtQuestion1Answer1 = null;
        txtQuestion1Answer2 = null;
        txtQuestion1Answer3 = null;
        textQuestion2Answer1 = null;
        textQuestion2Answer2 = null;
        textQuestion2Answer3 = null;
        textQuestion3Answer1 = null;
        textQuestion3Answer2 = null;
        textQuestion3Answer3 = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged once the view exists, so binding and afterViews repeat on every view
        // creation, not once per instance.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        btnQuestion1 = hasViews.internalFindViewById(R.id.small_quiz_question1);
        btnQuestion2 = hasViews.internalFindViewById(R.id.small_quiz_question2);
        btnQuestion3 = hasViews.internalFindViewById(R.id.small_quiz_question3);
        btnNext = hasViews.internalFindViewById(R.id.small_quiz_btn_next);
        txtQuestion1Answer1 = hasViews.internalFindViewById(R.id.small_quiz_question1_answer1);
        txtQuestion1Answer2 = hasViews.internalFindViewById(R.id.small_quiz_question1_answer2);
        txtQuestion1Answer3 = hasViews.internalFindViewById(R.id.small_quiz_question1_answer3);
        textQuestion2Answer1 = hasViews.internalFindViewById(R.id.small_quiz_question2_answer1);
        textQuestion2Answer2 = hasViews.internalFindViewById(R.id.small_quiz_question2_answer2);
        textQuestion2Answer3 = hasViews.internalFindViewById(R.id.small_quiz_question2_answer3);
        textQuestion3Answer1 = hasViews.internalFindViewById(R.id.small_quiz_question3_answer1);
        textQuestion3Answer2 = hasViews.internalFindViewById(R.id.small_quiz_question3_answer2);
        textQuestion3Answer3 = hasViews.internalFindViewById(R.id.small_quiz_question3_answer3);
        // Each listener is attached only if its view was found in the layout.
        if (btnQuestion1!= null) {
            btnQuestion1 .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SmallQuizLearningFragment_.this.question1Clicked();
                }

            });
        }
        if (btnQuestion2 != null) {
            btnQuestion2 .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SmallQuizLearningFragment_.this.question2Clicked();
                }

            });
        }
        if (btnQuestion3 != null) {
            btnQuestion3 .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SmallQuizLearningFragment_.this.question3Clicked();
                }

            });
        }
        if (btnNext!= null) {
            btnNext .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SmallQuizLearningFragment_.this.questionAnswerNextClicked();
                }

            });
        }
        // Runs last, so the prompt texts go onto the newly bound views and the reveal count
        // restarts for this view.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Without a mode argument the field keeps its default 0, which gives hiragana.
            if (args_.containsKey("mode")) {
                mode = args_.getInt("mode");
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SmallQuizLearningFragment>
    {


        @Override
        public SmallQuizLearningFragment build() {
            // Always creates the subclass, so the argument injection and view binding above take
            // effect; args holds whatever mode() put in.
            SmallQuizLearningFragment_ fragment_ = new SmallQuizLearningFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mode(int mode) {
            args.putInt("mode", mode);
            return this;
        }

    }

}
