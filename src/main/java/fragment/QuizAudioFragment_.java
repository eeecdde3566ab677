/*
 * Binds the audio quiz screen to its base class. onCreate reads the "model" and "mode" arguments
 * and sets app, then calls afterInject. onCreateView keeps the base view or inflates the layout.
 * onViewCreated fires the notifier, whose onViewChanged looks up each view, wires the four option
 * buttons and the show-answer button to onOptionChosen and onShowAnswer, and calls afterViews.
 * View fields hold valid references only between onViewChanged and onDestroyView. delayPlaySound
 * and delaySendCompleteEvent rerun the base versions later on the UI thread, and FragmentBuilder_
 * writes the same argument keys that onCreate reads.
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

import models.QuizAudioModel;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import views.DrMokouTextView;

public final class QuizAudioFragment_
    extends QuizAudioFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle keys written by FragmentBuilder_ and read by injectFragmentArguments_; if only one
     * side is renamed, the fragment never receives that argument.
     */
    public final static String MODE_ARG = "mode";
    public final static String MODEL_ARG = "model";
    private View contentView_;
    /**
     * This fragment is registered with this notifier in init_, and the notifier is fired from
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener adds to whichever notifier is current, so this one is made
        // current while init_ runs and the previous one is put back afterwards. init_ runs before
        // super.onCreate, so afterInject already sees model, mode and app.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends android.view.View> T internalFindViewById(int id) {
        // contentView_ is null before onCreateView and after onDestroyView, so lookups at those
        // times yield null instead of searching a discarded hierarchy.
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
        // The layout is inflated only when the base class builds no view. attachToRoot is false
        // because the fragment manager adds the returned view to the container itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_quiz_audio, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references once the view is destroyed keeps the fragment from holding
        // the old hierarchy; onViewChanged sets them again if a new view is created.
        contentView_ = null;
        quizImageView = null;
        option1Button = null;
        option2Button = null;
        option3Button = null;
        option4Button = null;
        showAnswerButton = null;
        correctAnswersLayout = null;
        tvCorrectAnswers = null;
        realtiveAllBg = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are injected and app is set before afterInject, so it can rely on them.
        injectFragmentArguments_();
        app = MyApplication_.getInstance();
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewChanged is triggered only after the view exists, so internalFindViewById can reach
        // the children through contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the layout lacks that id; the listeners below are attached
        // only to views that were found.
        quizImageView = hasViews.internalFindViewById(R.id.iv_quiz);
        option1Button = hasViews.internalFindViewById(R.id.button_option_1);
        option2Button = hasViews.internalFindViewById(R.id.button_option_2);
        option3Button = hasViews.internalFindViewById(R.id.button_option_3);
        option4Button = hasViews.internalFindViewById(R.id.button_option_4);
        showAnswerButton = hasViews.internalFindViewById(R.id.btn_show_answer);
        correctAnswersLayout = hasViews.internalFindViewById(R.id.correct_answers_layout);
        tvCorrectAnswers = hasViews.internalFindViewById(R.id.tv_correct_answers);
        realtiveAllBg = hasViews.internalFindViewById(R.id.relative_all_bg);
        if (option1Button!= null) {
            // The tapped view is passed on as the chosen Button, so one handler, onOptionChosen,
            // serves all four option buttons.
            option1Button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuizAudioFragment_.this.onOptionChosen(((Button) view));
                }

            }
            );
        }
        if (option2Button!= null) {
            option2Button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuizAudioFragment_.this.onOptionChosen(((Button) view));
                }

            }
            );
        }
        if (option3Button!= null) {
            option3Button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuizAudioFragment_.this.onOptionChosen(((Button) view));
                }

            }
            );
        }
        if (option4Button!= null) {
            option4Button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuizAudioFragment_.this.onOptionChosen(((Button) view));
                }

            }
            );
        }
        if (showAnswerButton!= null) {
            showAnswerButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuizAudioFragment_.this.onShowAnswer();
                }

            }
            );
        }
        // afterViews runs last, once every field is bound and every listener is set.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // A missing key leaves the field at whatever value it already holds.
            if (args_.containsKey(MODEL_ARG)) {
                model = ((QuizAudioModel) args_.getParcelable(MODEL_ARG));
            }
            if (args_.containsKey(MODE_ARG)) {
                mode = args_.getInt(MODE_ARG);
            }
        }
    }

    @Override
    protected void delayPlaySound() {
        // Posts the base delayPlaySound to the UI thread to run after 1500 ms; the call itself
        // returns at once.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                QuizAudioFragment_.super.delayPlaySound();
            }

        }
        , 1500L);
    }

    @Override
    protected void delaySendCompleteEvent(final boolean rightAnswer) {
        // The completion event is deferred the same way, by 1000 ms, with rightAnswer captured as
        // a final local for the Runnable.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                QuizAudioFragment_.super.delaySendCompleteEvent(rightAnswer);
            }

        }
        , 1000L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, QuizAudioFragment>
    {


        @Override
        public QuizAudioFragment build() {
            // build creates this subclass rather than the base class, so argument injection and
            // view binding take place. For example, builder().model(m).mode(1).build() gives a
            // fragment whose mode is 1 after onCreate.
            QuizAudioFragment_ fragment_ = new QuizAudioFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ model(QuizAudioModel model) {
            args.putParcelable(MODEL_ARG, model);
            return this;
        }

        public FragmentBuilder_ mode(int mode) {
            args.putInt(MODE_ARG, mode);
            return this;
        }

    }

}
