/*
 * Builds the Learn menu for Hiragana (mode 0) or Katakana (mode 1) and turns a tapped row into
 * analytics and navigation events on the default EventBus. afterInject fills two parallel lists,
 * row models and enabled flags, and hands both to the adapter with the mode. afterViews then puts
 * a voice-option header above the rows. mode, app, adapter and menuListView must be supplied
 * before these methods run.
 */
package fragment;

import adaptor.PracticeAdapter;

import analytics.MyApplication;

import android.widget.ListView;

import com.root.moko.R;

import items.LearnHeader;
import items.LearnHeader_;

import java.util.ArrayList;
import java.util.List;

import models.FirebaseAnalyticsModel;
import models.LearnModel;
import models.MenuEventModel;

import org.greenrobot.eventbus.EventBus;

public class LearnFragment extends TitledFragment {

    protected int mode;

    protected ListView menuListView;
    protected PracticeAdapter adapter;

    private List<LearnModel> learns;
    /**
     * Holds one flag per entry in learns, at the same index, which the adapter receives alongside
     * the rows.
     */
    private List<Boolean> lstIsEnabled;

    protected MyApplication app;

    @Override
    protected void afterInject() {
        super.afterInject();

        learns = new ArrayList<>();
        lstIsEnabled = new ArrayList<>();

        learns.add(new LearnModel(getString(R.string.manual_play)));
        lstIsEnabled.add(true);

        learns.add(new LearnModel(getString(R.string.auto_play)));
        lstIsEnabled.add(true);

        // Only mode 1 gets the Katakana Stories row, and it is enabled only when the session
        // reports full kana. Mode 0 therefore has five rows and mode 1 has six.
        if (mode == 1) {
            learns.add(new LearnModel(getString(R.string.katakan_stories)));
            if (app.getSession().isFullKana()) {
                lstIsEnabled.add(true);
            } else {
                lstIsEnabled.add(false);
            }
        }

        learns.add(new LearnModel(getString(R.string.how_it_works)));
        lstIsEnabled.add(true);

        learns.add(new LearnModel(getString(R.string.modified_kana)));
        lstIsEnabled.add(true);

        learns.add(new LearnModel(getString(R.string.physical_cards_on_amazon)));
        lstIsEnabled.add(true);

        adapter.setPracticeMenus(learns, lstIsEnabled, mode);
    }

    protected void afterViews() {
        LearnHeader learnHeader = LearnHeader_.build(getContext());
        learnHeader.setMode(LearnHeader.VOICE_OPTION);
        // The header takes list position 0, so adapter rows start at position 1. It is not
        // selectable, so a tap on it hands no (null) item on.
        menuListView.addHeaderView(learnHeader, null, false);
        menuListView.setAdapter(adapter);
    }

    protected void onItemClick(LearnModel item) {
        // Any mode other than 0 is tagged Katakana_. For example, a row named Auto Play logs
        // Hiragana_auto_play in mode 0.
        if (mode == 0)
            EventBus.getDefault().post(new FirebaseAnalyticsModel("Hiragana_" + item.getName().toLowerCase().replaceAll(" ", "_")));
        else
            EventBus.getDefault().post(new FirebaseAnalyticsModel("Katakana_" + item.getName().toLowerCase().replaceAll(" ", "_")));

        // Rows are told apart by display text, so the stories row is matched against the same
        // string resource it was built from. Without full kana, tapping it posts the upgrade key
        // instead of the row key.
        if (!item.getName().equals(getString(R.string.katakan_stories))) {
            EventBus.getDefault().post(new MenuEventModel(mode, item.getName().toLowerCase().replaceAll(" ", "_")));
        } else {
            if (app.getSession().isFullKana()) {
                EventBus.getDefault().post(new MenuEventModel(mode, item.getName().toLowerCase().replaceAll(" ", "_")));
            } else {
                EventBus.getDefault().post(new MenuEventModel(mode, "upgrade"));
            }
        }
    }

    @Override
    public String getFragmentTitle() {
        if (getActivity() == null)
            return null;

        // Modes other than 0 and 1 get an empty title, and the title is null while the fragment is
        // detached.
        if (mode == 0)
            return getString(R.string.learn_hiragana);
        else if (mode == 1)
            return getString(R.string.learn_katakana);

        return "";
    }
}
