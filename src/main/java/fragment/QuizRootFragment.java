/*
 * Runs a quiz as a pager of question fragments and tallies the answers. afterInject builds visual
 * or audio question pages from QuizLoader before any view exists. afterViews attaches those pages
 * to a pager with swiping disabled. Progress comes only from QuizAnsweredEventModel events
 * received while the fragment is started. After the last page is answered, it posts a
 * QuizResultModel with the tally. The title and the leave-confirmation dialog both depend on the
 * current page position.
 */
package fragment;

import adaptor.BasicViewPagerAdapter;

import analytics.MyApplication;

import android.content.DialogInterface;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.root.moko.R;

import java.util.ArrayList;
import java.util.List;

import loaders.QuizLoader;

import models.QuizAnsweredEventModel;
import models.QuizAudioModel;
import models.QuizResultModel;
import models.QuizVisualModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import views.SwipeNotEnabledViewPager;

public class QuizRootFragment extends TitledFragment implements ViewPager.OnPageChangeListener, ConfirmOnClose {

    private BasicViewPagerAdapter adapter;
    protected QuizLoader loader;
    protected int numOfQuestion;
    protected MyApplication app;
    protected SwipeNotEnabledViewPager viewPager;

    protected int type;
    protected int mode;
    protected int quizMode;
    protected int questionMode;
    public int correctAnswerCount;
    private int position;

    @Override
    protected void afterInject() {
        // Question loading happens here, so type, mode, quizMode, numOfQuestion, loader and app
        // must already be set before afterInject is called.
        adapter = new BasicViewPagerAdapter(getChildFragmentManager());
        List<Fragment> fragments = new ArrayList<>();
        // Type 0 loads visual questions. Any other type loads audio questions.
        if (type == 0) {
            List<QuizVisualModel> visualModels;
            // Mode 0 passes the session's isFullHira flag and any other mode the isFullKana flag;
            // the audio branch makes the same choice inline.
            if (mode == 0)
                visualModels = loader.loadVisual(mode, app.getSession().isFullHira(), quizMode, numOfQuestion);
            else visualModels = loader.loadVisual(mode, app.getSession().isFullKana(), quizMode, numOfQuestion);

            for (QuizVisualModel model : visualModels)
                fragments.add(QuizFragment_.builder().model(model).mode(mode).build());
        } else {
            List<QuizAudioModel> audioModels = loader.loadAudio(mode, mode == 0 ? app.getSession().isFullHira() : app.getSession().isFullKana(), quizMode, numOfQuestion);
            for (QuizAudioModel model : audioModels)
                fragments.add(QuizAudioFragment_.builder().model(model).mode(mode).build());
        }
        // The tally resets whenever the question pages are rebuilt.
        correctAnswerCount = 0;
        adapter.setFragments(fragments);
        super.afterInject();
    }

    protected void afterViews() {
        // With swiping off, pages change only through setCurrentItem in onQuestionAnswered.
        viewPager.setEnableSwipe(false);
        viewPager.addOnPageChangeListener(this);

        viewPager.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice. Because onStop unregisters, answers posted while the
        // fragment is stopped are not counted.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    public String getFragmentTitle() {
        if (getContext() != null) {
            if (adapter != null) {
                // For example, position 2 of 10 pages gives the title "3/10"; a position at or
                // past the page count gives an empty title.
                if (position < adapter.getCount())
                    return (position + 1) + "/" + adapter.getCount();
            } else return null;
        } else return null;
        return "";
    }

    @Subscribe
    public void onQuestionAnswered(QuizAnsweredEventModel model) {
        // With 10 pages, an answer on item 9 does not advance, since 10 < 10 is false. It matches
        // count - 1, so the result is posted with the tally and total 10.
        int currentItem = viewPager.getCurrentItem();

        if (model.isRightAnswer())
            correctAnswerCount++;

        //setNextPage
        if (currentItem + 1 < viewPager.getAdapter().getCount())
            viewPager.setCurrentItem(currentItem + 1, true);

        //go to result page
        if (currentItem == adapter.getCount() - 1) {
            EventBus.getDefault().post(new QuizResultModel("quiz_result", correctAnswerCount, questionMode, mode, adapter.getCount()));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.d("TEST", "Scrolled: " + position);
    }

    @Override
    public void onPageSelected(int position) {
        Log.d("TEST", "Selected: " + position);
        // The stored position feeds both getFragmentTitle and getConfirmDialog.
        this.position = position;
        super.afterInject();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public AlertDialog getConfirmDialog(DialogInterface.OnClickListener cl) {
        AlertDialog dialog = null;
        // No confirmation is offered on the last page. The method also returns null when there is
        // no context.
        if (position == adapter.getCount() - 1) {
            return null;
        }
        if (getContext() != null) {
            dialog = new AlertDialog.Builder(getContext())
                    .setTitle(R.string.leave_this_quiz)
                    .setMessage(R.string.are_you_sure)
                    .setPositiveButton(R.string.yes, cl)
                    .setNegativeButton(R.string.no, cl)
                    .create();
        }
        return dialog;
    }
}
