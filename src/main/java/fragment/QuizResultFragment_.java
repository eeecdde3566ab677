/*
 * Supplies QuizResultFragment's arguments, app instance and views, and connects its four buttons.
 * onCreate installs this fragment's notifier and registers it. It then injects mode, questionMode
 * and both counts, looks up the app and calls afterInject, all before the parent onCreate.
 * onViewCreated then triggers onViewChanged, which binds the result views, sets the click
 * listeners and runs afterViews. The builder stores each argument under the key that injection
 * reads.
 */
package fragment;

import analytics.MyApplication_;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.root.moko.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import views.DrMokouTextView;

public final class QuizResultFragment_
    extends QuizResultFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Each key must equal the literal string its builder method writes, or that value is never
     * injected.
     */
    public final static String MODE_ARG = "mode";
    public final static String QUESTION_MODE_ARG = "questionMode";
    public final static String CORRECT_ANSWER_COUNT_ARG = "correctAnswerCount";
    public final static String TOTAL_QUESTION_ARG = "totalQuestion";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only while onViewChangedNotifier_ is current does init_'s registration attach this
        // fragment to it; the earlier notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Null whenever no content view exists, so every lookup in onViewChanged can yield null.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The result layout is inflated only when the parent provides no view.
            contentView_ = inflater.inflate(R.layout.fragment_quiz_result, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clears each view field bound in onViewChanged so the destroyed hierarchy is not
        // retained.
        notBadGroup = null;
        perfectImage = null;
        scoreTextView = null;
        btnShareTwitter = null;
        btnUpgrade = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        this.app = MyApplication_.getInstance();
        // afterInject runs only after the arguments and app are set, so the parent sees them
        // filled.
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static QuizResultFragment_.FragmentBuilder_ builder() {
        return new QuizResultFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        notBadGroup = hasViews.internalFindViewById(R.id.rl_not_bad);
        perfectImage = hasViews.internalFindViewById(R.id.iv_perfect);
        scoreTextView = hasViews.internalFindViewById(R.id.tv_score);
        btnShareTwitter = hasViews.internalFindViewById(R.id.btn_share_twitter);
        btnUpgrade = hasViews.internalFindViewById(R.id.btn_upgrade);
        // The quiz and share buttons are needed only for their listeners, so they stay local
        // rather than becoming fields.
        View view_quiz = hasViews.internalFindViewById(R.id.btn_quiz);
        View view_share = hasViews.internalFindViewById(R.id.btn_share);
        // A listener is attached only when its view exists, so a layout lacking a button simply
        // lacks that action.
        if (view_quiz!= null) {
            view_quiz.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuizResultFragment_.this.onQuizClicked();
                }

            }
            );
        }
        if (btnUpgrade!= null) {
            btnUpgrade.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuizResultFragment_.this.onUpgradeClicked();
                }

            }
            );
        }
        if (view_share!= null) {
            view_share.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuizResultFragment_.this.onShareClicked();
                }

            }
            );
        }
        if (btnShareTwitter!= null) {
            btnShareTwitter.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuizResultFragment_.this.onShareTwitterClicked();
                }

            }
            );
        }
        // afterViews runs after every binding. It uses the views without null checks, so the
        // layout must hold rl_not_bad, iv_perfect and tv_score, and the two buttons on the branch
        // that touches them.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Absent keys leave fields unchanged; on a fresh instance the int fields stay 0, which
            // afterViews treats as a perfect 0/0 result.
            if (args_.containsKey(MODE_ARG)) {
                this.mode = args_.getInt(MODE_ARG);
            }
            if (args_.containsKey(QUESTION_MODE_ARG)) {
                this.questionMode = args_.getInt(QUESTION_MODE_ARG);
            }
            if (args_.containsKey(CORRECT_ANSWER_COUNT_ARG)) {
                this.correctAnswerCount = args_.getInt(CORRECT_ANSWER_COUNT_ARG);
            }
            if (args_.containsKey(TOTAL_QUESTION_ARG)) {
                this.totalQuestion = args_.getInt(TOTAL_QUESTION_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<QuizResultFragment_.FragmentBuilder_, QuizResultFragment>
    {


        @Override
        public QuizResultFragment build() {
            QuizResultFragment_ fragment_ = new QuizResultFragment_();
            // The bundle is attached before the fragment is returned, so injection in onCreate can
            // read it.
            fragment_.setArguments(args);
            return fragment_;
        }

        public QuizResultFragment_.FragmentBuilder_ mode(int mode) {
            args.putInt("mode", mode);
            return this;
        }

        public QuizResultFragment_.FragmentBuilder_ questionMode(int questionMode) {
            args.putInt("questionMode", questionMode);
            return this;
        }

        public QuizResultFragment_.FragmentBuilder_ correctAnswerCount(int correctAnswerCount) {
            // Used together with totalQuestion; for example,
            // correctAnswerCount(7).totalQuestion(10) produces the 7/10 score display.
            args.putInt("correctAnswerCount", correctAnswerCount);
            return this;
        }

        public QuizResultFragment_.FragmentBuilder_ totalQuestion(int totalQuestion) {
            args.putInt("totalQuestion", totalQuestion);
            return this;
        }

    }

}
