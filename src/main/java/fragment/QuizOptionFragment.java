/*
 * Builds the quiz level menu for one script and quiz kind. afterInject reads the saved scores for
 * mode 0 or 1 and fills the adapter with three entries, each with a badge for its score and a flag
 * saying whether it is available. afterViews adds a non-selectable header and attaches the adapter
 * to the list. onItemClick turns the chosen entry's name into a key and posts a MenuEventModel on
 * the default EventBus, or posts the key "upgrade" for a locked entry. getFragmentTitle picks the
 * title from mode and quizMode. mode, quizMode, app and adapter must be set before afterInject
 * runs.
 */
package fragment;

import Database.SessionDatabase;

import adaptor.MenuPracticeAdapter;

import analytics.MyApplication;

import android.widget.ListView;

import com.root.moko.R;

import items.LearnHeader;
import items.LearnHeader_;

import java.util.ArrayList;
import java.util.List;

import models.MenuEventModel;
import models.MenuModel;

import org.greenrobot.eventbus.EventBus;

public class QuizOptionFragment extends TitledFragment {
    /**
     * Values for quizMode that select the score slots and labels used: slots 0 to 2 for
     * BASIC_QUIZ, slots 3 to 5 for MODIFIED_QUIZ.
     */
    public static final int BASIC_QUIZ = 10;
    public static final int MODIFIED_QUIZ = 20;

    protected int quizMode;
    protected int mode;
    protected ListView menuListView;
    protected MenuPracticeAdapter adapter;
    protected MyApplication app;

    @Override
    protected void afterInject() {
        super.afterInject();
        List<Integer> score;
        if (mode == 0) {
            score = app.getSession().getHiraQuizScore();
        } else if (mode == 1) {
            score = app.getSession().getKataQuizScore();
        } else {
            // Any mode other than 0 or 1 returns before setMenus, so the adapter keeps whatever
            // menus it already had.
            return;
        }
        List<MenuModel> modelList = new ArrayList<>();
        // Parallel to modelList: one flag per entry, in the same order.
        List<Boolean> isShow = new ArrayList<>();

        if (quizMode == BASIC_QUIZ) {
            int resId = R.drawable.empty_badge;
            // Badge rule for each entry: PERFECT_SCORE gives the all-correct badge, GOOD_SCORE the
            // nice badge, and any other score the empty badge.
            if (score.get(0) == SessionDatabase.PERFECT_SCORE) {
                resId = R.drawable.small_badge_all_correct;
            } else if (score.get(0) == SessionDatabase.GOOD_SCORE) {
                resId = R.drawable.small_badge_nice;
            }
            modelList.add(new MenuModel(resId, getString(R.string.easy_quiz)));
            isShow.add(true);


            resId = R.drawable.empty_badge;
            if (score.get(1) == SessionDatabase.PERFECT_SCORE) {
                resId = R.drawable.small_badge_all_correct;
            } else if (score.get(1) == SessionDatabase.GOOD_SCORE) {
                resId = R.drawable.small_badge_nice;
            }
            modelList.add(new MenuModel(resId, getString(R.string.basic_quiz)));


            resId = R.drawable.empty_badge;
            if (score.get(2) == SessionDatabase.PERFECT_SCORE) {
                resId = R.drawable.small_badge_all_correct;
            } else if (score.get(2) == SessionDatabase.GOOD_SCORE) {
                resId = R.drawable.small_badge_nice;
            }
            modelList.add(new MenuModel(resId, getString(R.string.master_quiz)));

            // Basic and master quizzes are only available with the full version
            if (mode == 0 && app.getSession().isFullHira()
                    || mode == 1 && app.getSession().isFullKana()) {
                // These two flags belong to the basic and master entries added above, after the
                // easy entry's flag.
                isShow.add(true);
                isShow.add(true);
            } else {
                isShow.add(false);
                isShow.add(false);
            }
        } else if (quizMode == MODIFIED_QUIZ) {
            int resId = R.drawable.empty_badge;
            if (score.get(3) == SessionDatabase.PERFECT_SCORE) {
                resId = R.drawable.small_badge_all_correct;
            } else if (score.get(3) == SessionDatabase.GOOD_SCORE) {
                resId = R.drawable.small_badge_nice;
            }
            modelList.add(new MenuModel(resId, getString(R.string.easy_modified_quiz)));
            isShow.add(true);

            resId = R.drawable.empty_badge;
            if (score.get(4) == SessionDatabase.PERFECT_SCORE) {
                resId = R.drawable.small_badge_all_correct;
            } else if (score.get(4) == SessionDatabase.GOOD_SCORE) {
                resId = R.drawable.small_badge_nice;
            }
            modelList.add(new MenuModel(resId, getString(R.string.basic_modified_quiz)));
            isShow.add(true);

            resId = R.drawable.empty_badge;
            if (score.get(5) == SessionDatabase.PERFECT_SCORE) {
                resId = R.drawable.small_badge_all_correct;
            } else if (score.get(5) == SessionDatabase.GOOD_SCORE) {
                resId = R.drawable.small_badge_nice;
            }
            modelList.add(new MenuModel(resId, getString(R.string.master_modified_quiz)));

            isShow.add(true);
        }

        // If quizMode is neither constant, both lists reach this point empty.
        adapter.setMenus(modelList, isShow);
    }

    protected void afterViews() {
        LearnHeader header = LearnHeader_.build(getContext());
        header.setMode(LearnHeader.QUIZ_OPTION);
        // Not selectable, so a tap on the header row hands no (null) item on.
        menuListView.addHeaderView(header, null, false);
        // The header is added before setAdapter, which older ListView versions require, and it
        // shifts list positions by one.
        menuListView.setAdapter(adapter);
    }

    protected void onItemClick(MenuModel menuModel) {
        if (quizMode == MODIFIED_QUIZ) {
            // The key is the name lower-cased, with spaces turned into underscores and '(', ')'
            // and '!' removed. For example, "Easy Quiz (Kana)!" becomes "easy_quiz_kana". Modified
            // quizzes are always posted.
            EventBus.getDefault().post(new MenuEventModel(mode,
                    menuModel.getName().toLowerCase().replaceAll(" ", "_").replace("(", "").replace(")", "").replaceAll("!", "")));
        } else if (quizMode == BASIC_QUIZ) {
            // The easy entry is matched by its label and is always open. The other entries need
            // the full version for the current mode; otherwise "upgrade" is posted.
            if (menuModel.getName().equals(getString(R.string.easy_quiz))) {
                EventBus.getDefault().post(new MenuEventModel(mode,
                        menuModel.getName().toLowerCase().replaceAll(" ", "_").replace("(", "").replace(")", "").replaceAll("!", "")));
            } else if (mode == 0 && app.getSession().isFullHira()
                    || mode == 1 && app.getSession().isFullKana()) {
                EventBus.getDefault().post(new MenuEventModel(mode,
                        menuModel.getName().toLowerCase().replaceAll(" ", "_").replace("(", "").replace(")", "").replaceAll("!", "")));
            } else {
                EventBus.getDefault().post(new MenuEventModel(mode, "upgrade"));
            }
        }
    }

    @Override
    public String getFragmentTitle() {
        // getString needs an attached fragment, so null is returned while there is no activity.
        if (getActivity() == null) {
            return null;
        }

        if (mode == 0) {
            return quizMode == BASIC_QUIZ ? getString(R.string.basic_hiragana_quiz)
                    : quizMode == MODIFIED_QUIZ ? getString(R.string.modified_hiragana_quiz)
                    : "";
        } else if (mode == 1) {
            return quizMode == BASIC_QUIZ ? getString(R.string.basic_katakana_quiz)
                    : quizMode == MODIFIED_QUIZ ? getString(R.string.modified_katakana_quiz)
                    : "";
        }
        // An unknown mode, like an unknown quizMode above, gives an empty title.
        return "";
    }
}
