/*
 * Shows a two-item listening quiz menu for hiragana (mode 0) or katakana (mode 1). afterInject
 * builds matching lists of entries and enabled flags for the adapter, and afterViews attaches that
 * adapter to the list. onItemClick posts a MenuEventModel on the default EventBus: basic quizzes
 * always open, while the modified quiz opens only with full session access and otherwise posts an
 * "upgrade" event.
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

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EFragment
public class AudioRecognitionFragment extends TitledFragment {

    protected int mode;

    @Bean
    protected PracticeAdapter adapter;

    @App
    protected MyApplication app;

    @ViewById
    protected ListView menuListView;

    /**
     * learns and lstIsEnabled are parallel lists; the flag at each index belongs to the entry at
     * that index, so they must grow together.
     */
    private List<LearnModel> learns;
    private List<Boolean> lstIsEnabled;

    @AfterInject
    @Override
    protected void afterInject() {
        super.afterInject();

        learns = new ArrayList<>();
        lstIsEnabled = new ArrayList<>();

        // Any mode other than 0 or 1 leaves both lists empty, so the adapter gets an empty menu.
        if (mode == 0) {
            learns.add(new LearnModel(getString(R.string.basic_hiragana_listening_quiz)));
            lstIsEnabled.add(true);
            learns.add(new LearnModel(getString(R.string.modified_hiragana_listening_quiz)));
            if (app.getSession().isFullHira()) {
                lstIsEnabled.add(true);
            } else {
                lstIsEnabled.add(false);
            }
        } else if (mode == 1) {
            learns.add(new LearnModel(getString(R.string.basic_katakana_listening_quiz)));
            lstIsEnabled.add(true);
            learns.add(new LearnModel(getString(R.string.modified_katakana_listening_quiz)));
            if (app.getSession().isFullKana()) {
                lstIsEnabled.add(true);
            } else {
                lstIsEnabled.add(false);
            }
        }

        adapter.setPracticeMenus(learns, lstIsEnabled, mode);
    }

    @AfterViews
    protected void afterViews() {
        menuListView.setAdapter(adapter);

    }

    @Override
    public String getFragmentTitle() {
        // Returns null before the fragment is attached, because getString needs a context.
        if (getActivity() == null)
            return null;

        if (mode == 0) {
            return getString(R.string.listening_hiragana);
        } else if (mode == 1) {
            return getString(R.string.listening_katakana);
        } else {
            return "";
        }
    }

    /**
     * Matches entries by their display strings. Any mode other than 0 or 1 reaches neither branch
     * for a non-basic entry and posts nothing.
     */
    protected void onItemClick(LearnModel learnModel) {

        if ((learnModel.getName().equals(getString(R.string.basic_hiragana_listening_quiz)))
                || (learnModel.getName()).equals(getString(R.string.basic_katakana_listening_quiz))) {
            // The event tag is the display name lowercased with spaces turned into underscores;
            // for example, "Basic Quiz" becomes "basic_quiz".
            EventBus.getDefault().post(new MenuEventModel(mode, 1, learnModel.getName().toLowerCase().replaceAll(" ", "_")));
        } else {

            // mode 1 is katakana, mode 0 is hiragana
            if (mode == 1) {
                // Without full katakana access the modified quiz posts an upgrade request instead
                // of opening.
                if (!app.getSession().isFullKana()) {
                    EventBus.getDefault().post(new MenuEventModel(mode, "upgrade"));
                } else
                    EventBus.getDefault().post(new MenuEventModel(mode, 1, learnModel.getName().toLowerCase().replaceAll(" ", "_")));

            } else if (mode == 0) {
                {
                    if (!app.getSession().isFullHira()) {
                        EventBus.getDefault().post(new MenuEventModel(mode, "upgrade"));
                    } else
                        EventBus.getDefault().post(new MenuEventModel(mode, 1, learnModel.getName().toLowerCase().replaceAll(" ", "_")));
                }
            }
        }
    }
}
