/*
 * Binds the picture quiz screen to QuizFragment. onCreate reads the "model" and "mode" arguments
 * and sets app. onCreateView keeps the base view or inflates the quiz layout. onViewCreated fires
 * the notifier, whose onViewChanged looks up the views, wires the option and show-answer buttons
 * and calls afterViews. View fields hold valid references only between onViewChanged and
 * onDestroyView. delaySendCompleteEvent defers the base version by one second on the UI thread,
 * and FragmentBuilder_ writes the argument keys that onCreate reads.
 */
package fragment;

import analytics.MyApplication_;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.root.moko.R;

import models.QuizVisualModel;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QuizFragment_
    extends QuizFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Keys written by FragmentBuilder_ and read by injectFragmentArguments_; both sides must use
     * the same strings.
     */
    public final static String MODE_ARG = "mode";
    public final static String MODEL_ARG = "model";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap makes the registerOnViewChangedListener call in init_ attach this
        // fragment to onViewChangedNotifier_. The previously current notifier is restored after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends android.view.View> T internalFindViewById(int id) {
        // Returns null while no view exists, that is, before onCreateView or after onDestroyView.
        View view = contentView_;
        if (view == null) {
            return null;
        } else {
            return view.findViewById(id);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated without attaching, since the fragment manager places the returned view in
            // the container.
            contentView_ = inflater.inflate(R.layout.fragment_quiz, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // References are cleared along with the view so the destroyed hierarchy is not kept; a
        // recreated view rebinds them through onViewChanged.
        contentView_ = null;
        quizImageView = null;
        option1Button = null;
        option2Button = null;
        option3Button = null;
        option4Button = null;
        showAnswerButton = null;
        relativeAllBg = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // afterViews later dereferences model, so the "model" argument has to be supplied through
        // the builder.
        app = MyApplication_.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding waits for onViewCreated because the lookups go through contentView_, which is
        // set in onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the id is absent. afterViews needs the image view, the four
        // options and the show-answer button to exist.
        quizImageView = hasViews.internalFindViewById(R.id.iv_quiz);
        option1Button = hasViews.internalFindViewById(R.id.button_option_1);
        option2Button = hasViews.internalFindViewById(R.id.button_option_2);
        option3Button = hasViews.internalFindViewById(R.id.button_option_3);
        option4Button = hasViews.internalFindViewById(R.id.button_option_4);
        showAnswerButton = hasViews.internalFindViewById(R.id.btn_show_answer);
        relativeAllBg = hasViews.internalFindViewById(R.id.relative_all_bg);
        if (option1Button!= null) {
            option1Button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuizFragment_.this.onOptionChosen(((Button) view));
                }

            }
            );
        }
        if (option2Button!= null) {
            option2Button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuizFragment_.this.onOptionChosen(((Button) view));
                }

            }
            );
        }
        if (option3Button!= null) {
            option3Button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuizFragment_.this.onOptionChosen(((Button) view));
                }

            }
            );
        }
        if (option4Button!= null) {
            option4Button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuizFragment_.this.onOptionChosen(((Button) view));
                }

            }
            );
        }
        if (showAnswerButton!= null) {
            showAnswerButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuizFragment_.this.onShowAnswer();
                }

            }
            );
        }
        // Called after all views are bound, so afterViews can fill them.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(MODEL_ARG)) {
                // An absent key leaves the field at the value it already holds.
                model = ((QuizVisualModel) args_.getParcelable(MODEL_ARG));
            }
            if (args_.containsKey(MODE_ARG)) {
                mode = args_.getInt(MODE_ARG);
            }
        }
    }

    @Override
    protected void delaySendCompleteEvent(final boolean rightAnswer) {
        // Runs the base version, which posts the event, 1000 ms later on the UI thread; the call
        // itself returns at once.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                QuizFragment_.super.delaySendCompleteEvent(rightAnswer);
            }

        }
        , 1000L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, QuizFragment>
    {


        @Override
        public QuizFragment build() {
            // Creating QuizFragment_ rather than QuizFragment is what makes argument injection and
            // view binding happen.
            QuizFragment_ fragment_ = new QuizFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ model(QuizVisualModel model) {
            args.putParcelable(MODEL_ARG, model);
            return this;
        }

        public FragmentBuilder_ mode(int mode) {
            args.putInt(MODE_ARG, mode);
            return this;
        }

    }

}
