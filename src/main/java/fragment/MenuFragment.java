/*
 * Builds the menu for one script mode and turns taps on it into bus events. afterInject fills two
 * parallel lists, entries and their enabled flags, from the mode and the session's unlock state,
 * and hands both to the adapter; afterViews attaches that adapter to the list view. onItemClick
 * posts an analytics event and a MenuEventModel carrying the mode and a slug of the entry name.
 */
package fragment;

import adaptor.MenuPracticeAdapter;

import analytics.MyApplication;

import android.widget.ListView;

import com.root.moko.R;

import java.util.ArrayList;
import java.util.List;

import models.FirebaseAnalyticsModel;
import models.MenuEventModel;
import models.MenuModel;

import org.greenrobot.eventbus.EventBus;

public class MenuFragment extends TitledFragment {

    public static final int HIRAGANA_MODE = 0;
    public static final int KATAKANA_MODE = 1;
    public static final int KANJI_MODE = 2;
    public static final int VISUAL_TYPE = 0;
    public static final int AUDIO_TYPE = 1;

    protected ListView menuListView;

    protected MenuPracticeAdapter adapter;

    /**
     * Stays 0, HIRAGANA_MODE, when no mode argument is given.
     */
    protected int mode;

    private List<MenuModel> menus;
    /**
     * Entry i is the enabled flag for menus[i]; each add to menus is paired with exactly one add
     * here, so the two lists keep the same length.
     */
    private List<Boolean> lstIsEnabled;

    protected MyApplication app;

    @Override
    protected void afterInject(){
        super.afterInject();

        menus = new ArrayList<>();
        lstIsEnabled = new ArrayList<>();

        if(mode==KANJI_MODE){
            menus.add(new MenuModel(0, getString(R.string.learn)));
            lstIsEnabled.add(true);

            menus.add(new MenuModel(0, "Get the Free Kanji app"));
            lstIsEnabled.add(true);
        }else if(mode==HIRAGANA_MODE) {
            menus.add(new MenuModel(R.drawable.hiragana_learn, getString(R.string.learn)));
            lstIsEnabled.add(true);

            menus.add(new MenuModel(R.drawable.practice, getString(R.string.practice)));
            lstIsEnabled.add(true);

            menus.add(new MenuModel(R.drawable.chart, getString(R.string.chart)));

            // The chart is always listed; only its flag follows the full-hiragana unlock.
            if(!app.getSession().isFullHira())
                lstIsEnabled.add(false);
            else
                lstIsEnabled.add(true);

            // Locked users get an extra upgrade entry, so the list has 5 entries while locked and
            // 4 once unlocked, with YouTube last either way.
            if(!app.getSession().isFullHira()) {
                menus.add(new MenuModel(R.drawable.upgrade_menu_icon, getString(R.string.upgrade)));
                lstIsEnabled.add(true);
            }

            menus.add(new MenuModel(R.drawable.youtube_logo, getString(R.string.youtube)));
            lstIsEnabled.add(true);
        }else{
            // Reached for KATAKANA_MODE and for any other unmatched value; it mirrors the hiragana
            // list but is keyed to the full-kana unlock.
            menus.add(new MenuModel(R.drawable.katakana_learn, getString(R.string.learn)));
            lstIsEnabled.add(true);

            menus.add(new MenuModel(R.drawable.practice, getString(R.string.practice)));
            lstIsEnabled.add(true);

            menus.add(new MenuModel(R.drawable.chart, getString(R.string.chart)));


            if(!app.getSession().isFullKana())
                lstIsEnabled.add(false);
            else
                lstIsEnabled.add(true);


            if(!app.getSession().isFullKana()) {
                menus.add(new MenuModel(R.drawable.upgrade_menu_icon, getString(R.string.upgrade)));
                lstIsEnabled.add(true);
            }


            menus.add(new MenuModel(R.drawable.youtube_logo, getString(R.string.youtube)));
            lstIsEnabled.add(true);
        }

        adapter.setMenus(menus, lstIsEnabled);
    }

    protected void afterViews() {
        menuListView.setAdapter(adapter);
    }

    protected void onItemClick(MenuModel menuModel) {
    // The chart entry is recognised by its display text. Other entries post a slug made by
    // lowercasing the name and replacing spaces with underscores, so "Get the Free Kanji app"
    // becomes "get_the_free_kanji_app".
    if (!menuModel.getName().equals(getString(R.string.chart))) {
        // Every mode except hiragana, kanji included, gets the Katakana_ prefix.
        if (mode == HIRAGANA_MODE)
            EventBus.getDefault().post(new FirebaseAnalyticsModel("Hiragana_" + menuModel.getName().toLowerCase().replaceAll(" ", "_")));
        else
            EventBus.getDefault().post(new FirebaseAnalyticsModel("Katakana_" + menuModel.getName().toLowerCase().replaceAll(" ", "_")));

        EventBus.getDefault().post(new MenuEventModel(mode, menuModel.getName().toLowerCase().replaceAll(" ", "_")));
    } else {
        // Locked users are logged with a before-pro event and sent the "upgrade" slug instead of
        // the chart; in kanji mode none of the four branches matches and nothing is posted.
        if ((mode == HIRAGANA_MODE) && app.getSession().isFullHira()) {
            EventBus.getDefault().post(new FirebaseAnalyticsModel("Hiragana_" + menuModel.getName().toLowerCase().replaceAll(" ", "_")));

            EventBus.getDefault().post(new MenuEventModel(mode, menuModel.getName().toLowerCase().replaceAll(" ", "_")));
        }else if((mode == HIRAGANA_MODE) && !app.getSession().isFullHira()) {
            EventBus.getDefault().post(new FirebaseAnalyticsModel("Hiragana_Chart_before_pro"));

            EventBus.getDefault().post(new MenuEventModel(mode, "upgrade"));
        }else if((mode == KATAKANA_MODE) && app.getSession().isFullKana()) {
            EventBus.getDefault().post(new FirebaseAnalyticsModel("Katakana_" + menuModel.getName().toLowerCase().replaceAll(" ", "_")));

            EventBus.getDefault().post(new MenuEventModel(mode, menuModel.getName().toLowerCase().replaceAll(" ", "_")));
        }else if((mode == KATAKANA_MODE) && !app.getSession().isFullKana()) {
            EventBus.getDefault().post(new FirebaseAnalyticsModel("Katakana_Chart_before_pro"));

            EventBus.getDefault().post(new MenuEventModel(mode, "upgrade"));
        }
    }
}

@Override
public String getFragmentTitle() {
    // getString needs an attached context, so a detached fragment returns null instead.
    if(getActivity()==null){
        return null;
    }else{
        if(mode==HIRAGANA_MODE){
            return getString(R.string.hiragana);
        }else if(mode==KATAKANA_MODE){
            return getString(R.string.katakana);
        }else if(mode==KANJI_MODE) {
            return getString(R.string.kanji);
        }else{
            return "";
        }
    }
}

}
