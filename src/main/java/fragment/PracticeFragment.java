/*
 * Fills the practice list and routes a tapped row. PracticeFragment_ sets mode, app and adapter
 * and then calls afterInject, which hands eight rows and their flags to the adapter; afterViews
 * attaches the adapter to the list once the views are found. onItemClick turns the row name into a
 * key, logs it and then opens the matching screen or posts a MenuEventModel.
 */
package fragment;

import adaptor.PracticeAdapter;

import analytics.MyApplication;

import android.widget.ListView;

import com.root.moko.R;

import java.util.ArrayList;
import java.util.List;

import models.FirebaseAnalyticsModel;
import models.LearnModel;
import models.MenuEventModel;

import org.greenrobot.eventbus.EventBus;

import selnera.root.com.arabic.HomeActivity;

/**
 * Practice menu for hiragana (mode 0) or katakana (mode 1). Every row is open here: the visual and
 * audio menus lock their own paid rows.
 */
public class PracticeFragment extends TitledFragment {

    /**
     * Also picks the analytics prefix: 0 gives "Hiragana_" and any other value gives "Katakana_".
     */
    protected int mode;

    protected ListView menuListView;
    protected PracticeAdapter adapter;

    protected MyApplication app;

    @Override
    protected void afterInject() {
        super.afterInject();

        // Parallel lists: the flag at index i belongs to the row at index i.
        List<LearnModel> learns = new ArrayList<>();
        List<Boolean> lstIsEnabled = new ArrayList<>();

        learns.add(new LearnModel(getString(R.string.visual_recognition)));
        lstIsEnabled.add(true);
        learns.add(new LearnModel(getString(R.string.audio_recognition)));
        lstIsEnabled.add(true);
        learns.add(new LearnModel(getString(R.string.reading_practice)));
        lstIsEnabled.add(true);
        learns.add(new LearnModel(getString(R.string.writing_practice)));
        lstIsEnabled.add(true);
        learns.add(new LearnModel(getString(R.string.alphabet_quizzes)));
        lstIsEnabled.add(true);
        learns.add(new LearnModel(getString(R.string.mini_quiz_answers)));
        lstIsEnabled.add(true);
        learns.add(new LearnModel(getString(R.string.kanji)));
        lstIsEnabled.add(true);
        learns.add(new LearnModel(getString(R.string.how_to_use)));
        lstIsEnabled.add(true);

        adapter.setPracticeMenus(learns, lstIsEnabled, mode);
    }

    protected void afterViews() {
        menuListView.setAdapter(adapter);
    }

    /**
     * The row name lowercased with spaces as underscores, e.g. "Visual Recognition" posts
     * "visual_recognition". The last four rows open the older quiz hub, the mini quiz answers,
     * the Kanji menu and the how-to-use pager.
     */
    protected void onItemClick(LearnModel item) {
        String key = item.getName().toLowerCase().replaceAll(" ", "_");
        // Logged for every row before routing, e.g. mode 1 and "kanji" give "Katakana_kanji".
        EventBus.getDefault().post(new FirebaseAnalyticsModel((mode == 0 ? "Hiragana_" : "Katakana_") + key));
        // Keys are built from the localized row names, so these comparisons need the string
        // resources to match the keys.
        if (key.equals("alphabet_quizzes"))
            ((UpdateFragmentInterface) getActivity()).updateFragment("abc");
        else if (key.equals("kanji"))
            ((HomeActivity) getActivity()).showFragment(KanjiMainFragment_.builder().build());
        else if (key.equals("how_to_use"))
            getFragmentManager().beginTransaction().replace(R.id.home_fragment, new SplacePageAnimationFragment(getActivity())).commit();
        else
            EventBus.getDefault().post(new MenuEventModel(mode, key.equals("mini_quiz_answers") ? "small_quiz_answer" : key));
    }

    @Override
    public String getFragmentTitle() {
        // getString needs an attached activity, so a detached fragment has no title.
        if (getActivity() == null)
            return null;
        return getString(R.string.practice);
    }
}
