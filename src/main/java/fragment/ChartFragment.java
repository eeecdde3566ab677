/*
 * Menu fragment offering two chart entries, quick reference and audio chart, for hiragana when
 * mode is 0 and katakana otherwise. afterInject fills the injected adapter, afterViews attaches it
 * to the list, and each click posts an analytics event and then a menu event on the default
 * EventBus. adapter must be set before afterInject and menuListView before afterViews.
 */
package fragment;

import adaptor.LearnAdapter;

import android.widget.ListView;

import com.root.moko.R;

import java.util.ArrayList;
import java.util.List;

import models.FirebaseAnalyticsModel;
import models.LearnModel;
import models.MenuEventModel;

import org.greenrobot.eventbus.EventBus;

public class ChartFragment  extends TitledFragment{

    public static final String CHART_MODE = "chart_mode";
    public static final String CHART_TYPE = "chart_type";
    protected ListView menuListView;
    protected LearnAdapter adapter;

    protected  int mode;
    private List<LearnModel> learns;

    @Override
    protected void afterInject() {
        super.afterInject();
        learns = new ArrayList<>();
        learns.add(new LearnModel(getString(R.string.quick_reference)));
        learns.add(new LearnModel(getString(R.string.audio_chart)));
        adapter.setLearnMenus(learns);
    }

    protected void afterViews() {

        menuListView.setAdapter(adapter);
    }

    protected void onItemClick(LearnModel m){
        if(mode == 0){
            // The event name is the item name lower-cased with spaces turned into underscores,
            // e.g. a name "Audio Chart" in mode 0 gives "Hiragana_audio_chart"; any mode other
            // than 0 is reported as Katakana.
            EventBus.getDefault().post(new FirebaseAnalyticsModel("Hiragana_"+m.getName().toLowerCase().replaceAll(" ","_")));
        }else{
            EventBus.getDefault().post(new FirebaseAnalyticsModel("Katakana_"+m.getName().toLowerCase().replaceAll(" ","_")));
        }
        // Subscribers receive the raw item name, not the normalized one, together with the mode.
        EventBus.getDefault().post(new MenuEventModel(mode,m.getName()));
    }

    @Override
    public String getFragmentTitle() {
        // Returns null while detached, since getString needs an attached context; a mode other
        // than 0 or 1 yields an empty title.
        if (getActivity() == null) return null;
        if(mode == 0) {
            return getString(R.string.chart_hiragana);
        }else if(mode ==1) {
            return getString(R.string.chart_katakana);
        }
        return "";
    }
}
