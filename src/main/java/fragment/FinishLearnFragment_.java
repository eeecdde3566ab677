/*
 * Connects FinishLearnFragment to the fragment lifecycle through the AndroidAnnotations notifier
 * API. Before the superclass onCreate runs, arguments and the application instance are injected
 * and afterInject is called. After the view is created, onViewChanged finds the four view fields
 * and sets the quiz and upgrade listeners. It then calls afterViews, which styles the screen by
 * mode. onDestroyView drops every view reference so that the next view creation can fill them
 * again.
 */
package fragment;

import analytics.MyApplication_;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.root.moko.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FinishLearnFragment_
    extends FinishLearnFragment
    implements HasViews, OnViewChangedListener
{

    public final static String MODE_ARG = "mode";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier means the registration inside init_ attaches to it;
        // the old notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Sets mode and app, and posts the title, before super.onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups return null outside the span between onCreateView and onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflates without attaching, because the fragment manager adds the returned view to
            // the container.
            contentView_ = inflater.inflate(R.layout.fragment_finish_learn, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing the view fields together with the view means the fragment instance keeps no
        // references to a destroyed layout.
        upgradeButton = null;
        txtFinishLearning = null;
        imgFinishLearning = null;
        realtivebg = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        app = MyApplication_.getInstance();
        // afterInject is called after mode and app are set, so it can use both.
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each view creation re-runs onViewChanged, which refills the fields and calls afterViews
        // again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FinishLearnFragment_.FragmentBuilder_ builder() {
        return new FinishLearnFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These assignments throw ClassCastException if a layout id ever points to a different view
        // type.
        upgradeButton = hasViews.internalFindViewById(R.id.btn_upgrade);
        txtFinishLearning = hasViews.internalFindViewById(R.id.textView7);
        imgFinishLearning = hasViews.internalFindViewById(R.id.imageView8);
        realtivebg = hasViews.internalFindViewById(R.id.relative_all_bg);
        View view_btn_quiz = hasViews.internalFindViewById(R.id.btn_quiz);
        if (view_btn_quiz!= null) {
            view_btn_quiz.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FinishLearnFragment_.this.onQuizClick();
                }
            });
        }
        if (upgradeButton!= null) {
            upgradeButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FinishLearnFragment_.this.onLearnClick();
                }
            });
        }
        // afterViews comes last because it reads mode, app and the view fields without null
        // checks, so the layout must contain every id looked up above.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(MODE_ARG)) {
                // A missing key leaves mode at 0, which afterViews handles as its first branch.
                mode = args.getInt(MODE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FinishLearnFragment_.FragmentBuilder_, FinishLearnFragment>
    {


        @Override
        public FinishLearnFragment build() {
            FinishLearnFragment_ fragment_ = new FinishLearnFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Chainable: builder().mode(1).build() yields a fragment whose onCreate sets mode to 1.
         */
        public FinishLearnFragment_.FragmentBuilder_ mode(int mode) {
            args.putInt(MODE_ARG, mode);
            return this;
        }

    }

}
