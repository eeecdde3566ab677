/*
 * Wires arguments, dependencies and views into the fields that QuizOptionFragment uses. During
 * onCreate it swaps in its own view-change notifier and registers itself. It then copies the mode
 * and quizMode arguments, looks up the app and menu adapter instances, and calls afterInject, all
 * before the parent's onCreate runs. Once the view exists, onViewCreated fires onViewChanged,
 * which binds the menu list, forwards item clicks and calls afterViews. The static builder stores
 * arguments under the same keys that injection reads back.
 */
package fragment;

import adaptor.MenuPracticeAdapter_;

import analytics.MyApplication_;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.root.moko.R;

import models.MenuModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QuizOptionFragment_
    extends QuizOptionFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Argument keys; the builder writes the same literal strings, so changing only one side makes
     * injection skip the value.
     */
    public final static String MODE_ARG = "mode";
    public final static String QUIZ_MODE_ARG = "quizMode";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap scopes registration: init_ registers this fragment with onViewChangedNotifier_
        // only while it is the current notifier, and the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, which is why onViewChanged
        // null-checks the list before wiring it.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The menu layout is inflated only when the parent supplies no view of its own.
            contentView_ = inflater.inflate(R.layout.fragment_menu, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Dropping the view references lets the destroyed view hierarchy be collected while the
        // fragment instance lives on.
        menuListView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are injected before afterInject, so the parent already sees mode and quizMode
        // set.
        injectFragmentArguments_();
        this.app = MyApplication_.getInstance();
        this.adapter = MenuPracticeAdapter_.getInstance_(getActivity());
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static QuizOptionFragment_.FragmentBuilder_ builder() {
        return new QuizOptionFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        menuListView = hasViews.internalFindViewById(R.id.lv_menu);
        if (menuListView!= null) {
            menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked item is cast to MenuModel, so the list's adapter must hold
                    // MenuModel items or the click throws ClassCastException.
                    QuizOptionFragment_.this.onItemClick(((MenuModel) parent.getAdapter().getItem(position)));
                }

            }
            );
        }
        // afterViews runs whether or not the list was found in the layout.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // A missing key leaves the field unchanged; for example, builder().mode(1) alone sets
            // mode and leaves quizMode as it was.
            if (args_.containsKey(MODE_ARG)) {
                this.mode = args_.getInt(MODE_ARG);
            }
            if (args_.containsKey(QUIZ_MODE_ARG)) {
                this.quizMode = args_.getInt(QUIZ_MODE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<QuizOptionFragment_.FragmentBuilder_, QuizOptionFragment>
    {


        @Override
        public QuizOptionFragment build() {
            QuizOptionFragment_ fragment_ = new QuizOptionFragment_();
            // The bundle is attached before the fragment is returned, so injectFragmentArguments_
            // finds it when onCreate runs.
            fragment_.setArguments(args);
            return fragment_;
        }

        public QuizOptionFragment_.FragmentBuilder_ mode(int mode) {
            args.putInt("mode", mode);
            return this;
        }

        public QuizOptionFragment_.FragmentBuilder_ quizMode(int quizMode) {
            args.putInt("quizMode", quizMode);
            return this;
        }

    }

}
