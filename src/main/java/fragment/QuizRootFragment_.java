/*
 * Subclass of QuizRootFragment that fills in its arguments, dependencies and views through the
 * AndroidAnnotations notifier pattern. In onCreate it makes its own OnViewChangedNotifier the
 * current one while init_ runs. init_ registers this fragment as a listener, copies the int
 * arguments into inherited fields, fetches the app and loader singletons and calls afterInject.
 * onCreateView returns the superclass view or inflates fragment_quiz_root. onViewCreated then
 * fires the notifier, which reaches onViewChanged to bind viewPager and run afterViews.
 * FragmentBuilder_ writes the argument Bundle under the same keys that injectFragmentArguments_
 * reads back.
 */
package fragment;

import analytics.MyApplication_;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.root.moko.R;

import loaders.QuizLoader_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import views.SwipeNotEnabledViewPager;

public final class QuizRootFragment_ extends QuizRootFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Argument keys. The builder and the injection method use matching string literals rather than
     * these constants, so a key renamed here must also be renamed in both places.
     */
    public final static String MODE_ARG = "mode";
    public final static String TYPE_ARG = "type";
    public final static String QUIZ_MODE_ARG = "quizMode";
    public final static String QUESTION_MODE_ARG = "questionMode";
    public final static String NUM_OF_QUESTION_ARG = "numOfQuestion";
    /**
     * Owned by this instance. Listeners registered while it is the current notifier are called
     * back when this fragment's view is created.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The replacement must come before init_, so the listener registration lands on this
        // instance's notifier. The previous notifier is restored after super.onCreate, so later
        // fragments do not register here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before onCreateView and after onDestroyView, so any lookup made outside that
     * window yields null.
     */
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass gets the first chance to supply a view, and the layout is inflated only
        // as a fallback. attachToRoot is false because the fragment manager adds the returned view
        // itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_quiz_root, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references lets the old view tree be collected while the fragment
        // instance survives, for example on the back stack. viewPager is bound again on the next
        // onViewChanged.
        contentView_ = null;
        viewPager = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        app = MyApplication_.getInstance();
        // init_ runs inside onCreate, after the fragment is attached, so getActivity() refers to
        // the host activity here.
        loader = QuizLoader_.getInstance_(getActivity());
        // Runs once arguments and both dependencies are set, and before super.onCreate.
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on every listener registered with this notifier, which is this
        // fragment, only after the superclass has handled the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static QuizRootFragment_ .FragmentBuilder_ builder() {
        return new QuizRootFragment_ .FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        // Resolved through internalFindViewById against contentView_. afterViews therefore runs
        // with viewPager already bound, or null if the layout has no view_pager id.
        viewPager = hasViews.internalFindViewById(R.id.view_pager);
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // Each key is copied only when present, so an omitted argument leaves its field with
            // whatever value it already holds.
            if (args.containsKey("mode")) {
                mode = args.getInt("mode");
            }
            if (args.containsKey("type")) {
                type = args.getInt("type");
            }
            if (args.containsKey("quizMode")) {
                quizMode = args.getInt("quizMode");
            }
            if (args.containsKey("questionMode")) {
                questionMode = args.getInt("questionMode");
            }
            if (args.containsKey("numOfQuestion")) {
                numOfQuestion = args.getInt("numOfQuestion");
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<QuizRootFragment_ .FragmentBuilder_, QuizRootFragment>
    {


        @Override
        public QuizRootFragment build() {
            // Example: builder().mode(2).numOfQuestion(10).build() gives a fragment whose
            // arguments hold only mode=2 and numOfQuestion=10. After onCreate, type, quizMode and
            // questionMode keep their prior values.
            QuizRootFragment_ fragment_ = new QuizRootFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public QuizRootFragment_ .FragmentBuilder_ mode(int mode) {
            args.putInt("mode", mode);
            return this;
        }

        public QuizRootFragment_ .FragmentBuilder_ type(int type) {
            args.putInt("type", type);
            return this;
        }

        public QuizRootFragment_ .FragmentBuilder_ quizMode(int quizMode) {
            args.putInt("quizMode", quizMode);
            return this;
        }

        public QuizRootFragment_ .FragmentBuilder_ questionMode(int questionMode) {
            args.putInt("questionMode", questionMode);
            return this;
        }

        public QuizRootFragment_ .FragmentBuilder_ numOfQuestion(int numOfQuestion) {
            args.putInt("numOfQuestion", numOfQuestion);
            return this;
        }

    }

}
