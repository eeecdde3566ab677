/*
 * Fills QuizReadingFragment's mode argument, app instance and recycler view, then starts the list.
 * onCreate temporarily installs this fragment's notifier and registers it. It then injects mode
 * and looks up the app, all before the parent onCreate runs. onViewCreated later triggers
 * onViewChanged, which binds rvReading and calls afterViews to load the list. The builder writes
 * mode under the key that injection reads.
 */
package fragment;

import analytics.MyApplication_;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.root.moko.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QuizReadingFragment_
    extends QuizReadingFragment
    implements HasViews, OnViewChangedListener
{

    public final static String MODE_ARG = "mode";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to onViewChangedNotifier_ only because it is current here;
        // the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Null whenever no content view exists, that is before onCreateView or after
        // onDestroyView.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The reading layout is used only when the parent returns no view.
            contentView_ = inflater.inflate(R.layout.fragment_quiz_reading, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Releases the destroyed views so the fragment does not hold them.
        rvReading = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // mode is injected during onCreate, well before afterViews reads it to choose what
        // QuizLoader loads.
        injectFragmentArguments_();
        this.app = MyApplication_.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static QuizReadingFragment_.FragmentBuilder_ builder() {
        return new QuizReadingFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        rvReading = hasViews.internalFindViewById(R.id.rv_reading);
        // afterViews dereferences rvReading immediately, so the layout must contain rv_reading.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // An absent key leaves mode unchanged, which is 0 for a fresh instance.
            if (args_.containsKey(MODE_ARG)) {
                this.mode = args_.getInt(MODE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<QuizReadingFragment_.FragmentBuilder_, QuizReadingFragment>
    {


        @Override
        public QuizReadingFragment build() {
            QuizReadingFragment_ fragment_ = new QuizReadingFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public QuizReadingFragment_.FragmentBuilder_ mode(int mode) {
            // This literal key must match MODE_ARG for injection to pick the value up.
            args.putInt("mode", mode);
            return this;
        }

    }

}
