/*
 * Shows a fixed menu of nine Katakana story rows and turns a tapped row into a menu event on the
 * default EventBus. afterInject fills the adapter and afterViews attaches it to the list. Both
 * need adapter and menuListView supplied beforehand by a subclass.
 */
package fragment;

import adaptor.LearnAdapter;

import android.widget.ListView;

import com.root.moko.R;

import java.util.ArrayList;
import java.util.List;

import models.LearnModel;
import models.MenuEventModel;

import org.greenrobot.eventbus.EventBus;

public class KatakanaStoriesFragment extends TitledFragment {

    protected int mode;

    protected ListView menuListView;
    protected LearnAdapter adapter;

    private List<LearnModel> learns;

    @Override
    protected void afterInject() {
        super.afterInject();

        // Row names are read from string resources, so getString needs the fragment attached to a
        // context at this point.
        learns = new ArrayList<>();
        learns.add(new LearnModel(getString(R.string.katakana_stories_row_1)));
        learns.add(new LearnModel(getString(R.string.katakana_stories_row_2)));
        learns.add(new LearnModel(getString(R.string.katakana_stories_row_3)));
        learns.add(new LearnModel(getString(R.string.katakana_stories_row_4)));
        learns.add(new LearnModel(getString(R.string.katakana_stories_row_5)));
        learns.add(new LearnModel(getString(R.string.katakana_stories_row_6)));
        learns.add(new LearnModel(getString(R.string.katakana_stories_row_7)));
        learns.add(new LearnModel(getString(R.string.katakana_stories_row_8)));
        learns.add(new LearnModel(getString(R.string.katakana_stories_row_9)));

        adapter.setLearnMenus(learns);
    }

    protected void afterViews() {
        menuListView.setAdapter(adapter);
    }

    protected void onItemClick(LearnModel item) {
        // The event key is the row name lowercased, with each space turned into an underscore, and
        // it is sent with the current mode. For example, a row named Story One gives story_one.
        EventBus.getDefault().post(new MenuEventModel(mode, item.getName().toLowerCase().replaceAll(" ", "_")));
    }

    @Override
    public String getFragmentTitle() {
        // While detached from an activity the title is null; otherwise it is a fixed literal
        // rather than a resource.
        if (getActivity() == null)
            return null;

        return "Katakana Stories";
    }
}
