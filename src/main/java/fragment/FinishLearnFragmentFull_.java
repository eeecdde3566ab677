/*
 * Connects FinishLearnFragmentFull to the fragment lifecycle through the AndroidAnnotations
 * notifier API. onCreate reads the mode argument and the application instance before the
 * superclass runs. onCreateView inflates the layout unless the superclass already supplies a view.
 * onViewCreated fires the notifier, which calls onViewChanged to attach the two click listeners.
 * The nested builder stores the mode in the arguments bundle, and injectFragmentArguments_ reads
 * it back.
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

public final class FinishLearnFragmentFull_
    extends FinishLearnFragmentFull
    implements HasViews, OnViewChangedListener
{

    public final static String MODE_ARG = "mode";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's own notifier the current one while init_ registers, so the
        // listener lands here and not on a notifier installed elsewhere; the previous notifier is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // contentView_ is null before onCreateView and after onDestroyView, so a lookup outside
        // the view's lifetime yields null rather than a stale view.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.fragment_finish_learn_full, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        app = MyApplication_.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs on every view creation, so the click listeners are set again whenever the view
        // is rebuilt.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FinishLearnFragmentFull_.FragmentBuilder_ builder() {
        return new FinishLearnFragmentFull_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view_btn_quiz = hasViews.internalFindViewById(R.id.btn_quiz);
        View view_imageView_add = hasViews.internalFindViewById(R.id.imageView_add);
        // Each listener is set only if its id exists in the inflated layout; a missing view is
        // skipped without error.
        if (view_btn_quiz!= null) {
            view_btn_quiz.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FinishLearnFragmentFull_.this.onQuizClick();
                }
            });
        }
        if (view_imageView_add!= null) {
            view_imageView_add.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FinishLearnFragmentFull_.this.onImageAdd();
                }
            });
        }
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // Without the key, mode keeps its int default of 0.
            if (args.containsKey(MODE_ARG)) {
                mode = args.getInt(MODE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FinishLearnFragmentFull_.FragmentBuilder_, FinishLearnFragmentFull>
    {


        @Override
        public FinishLearnFragmentFull build() {
            FinishLearnFragmentFull_ fragment_ = new FinishLearnFragmentFull_();
            // The arguments are attached before the fragment is added, and the fragment manager
            // keeps them across recreation, so the mode survives a restore.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FinishLearnFragmentFull_.FragmentBuilder_ mode(int mode) {
            args.putInt(MODE_ARG, mode);
            return this;
        }

    }

}
