/*
 * Builds a two-row visual quiz menu for the script chosen by mode, and turns row taps into
 * MenuEventModel posts on the EventBus. afterInject fills the adapter with the rows and their
 * enabled flags. afterViews attaches that adapter to the list. onItemClick chooses the event key.
 * app and adapter must be set before afterInject runs, and menuListView before afterViews.
 */
package fragment;

import adaptor.PracticeAdapter;

import analytics.MyApplication;

import android.widget.ListView;

import com.root.moko.R;

import java.util.ArrayList;
import java.util.List;

import models.LearnModel;
import models.MenuEventModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Visual quiz menu for one script: the basic quiz is always open, the modified quiz only with the
 * full version of that script.
 */
public class VisualRecognitionFragment extends TitledFragment {

    protected int mode;

    protected PracticeAdapter adapter;

    protected MyApplication app;

    protected ListView menuListView;

    @Override
    protected void afterInject() {
        super.afterInject();

        // The two lists run in parallel: entry i of lstIsEnabled is the enabled flag for row i of
        // learns.
        List<LearnModel> learns = new ArrayList<>();
        List<Boolean> lstIsEnabled = new ArrayList<>();

        // A mode other than 0 or 1 leaves both lists empty, so the adapter gets an empty menu.
        if (mode == 0) {
            learns.add(new LearnModel(getString(R.string.basic_hiragana_quiz)));
            lstIsEnabled.add(true);
            learns.add(new LearnModel(getString(R.string.modified_hiragana_quiz)));
            // The modified row is always listed; it is enabled only while the session reports the
            // full hiragana version.
            lstIsEnabled.add(app.getSession().isFullHira());
        } else if (mode == 1) {
            learns.add(new LearnModel(getString(R.string.basic_katakana_quiz)));
            lstIsEnabled.add(true);
            learns.add(new LearnModel(getString(R.string.modified_katakana_quiz)));
            lstIsEnabled.add(app.getSession().isFullKana());
        }

        adapter.setPracticeMenus(learns, lstIsEnabled, mode);
    }

    protected void afterViews() {
        menuListView.setAdapter(adapter);
    }

    @Override
    public String getFragmentTitle() {
        // getString needs an attached activity, so a detached fragment returns null instead.
        if (getActivity() == null)
            return null;
        return getString(R.string.visual_recognition);
    }

    /**
     * Posts the row name lowercased with spaces as underscores, e.g. "basic_hiragana_quiz". The
     * modified quiz posts "upgrade" instead while that script is not owned.
     */
    protected void onItemClick(LearnModel learnModel) {
        String key = learnModel.getName().toLowerCase().replaceAll(" ", "_");
        boolean basic = learnModel.getName().equals(getString(R.string.basic_hiragana_quiz))
                || learnModel.getName().equals(getString(R.string.basic_katakana_quiz));
        // Any mode other than 0 reads the katakana flag here, even though afterInject builds rows
        // only for 0 and 1.
        boolean owned = mode == 0 ? app.getSession().isFullHira() : app.getSession().isFullKana();
        if (basic || owned) {
            EventBus.getDefault().post(new MenuEventModel(mode, key));
        } else {
            EventBus.getDefault().post(new MenuEventModel(mode, "upgrade"));
        }
    }
}
