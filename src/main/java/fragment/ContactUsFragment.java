/*
 * Menu fragment listing four fixed contact entries: Email, Website, Facebook and Twitter.
 * afterInject fills the injected adapter, afterViews attaches it to the list, and each click posts
 * a MenuEventModel on the default EventBus; the title is always "Contact us" while attached.
 */
package fragment;

import adaptor.LearnAdapter;

import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import models.LearnModel;
import models.MenuEventModel;

import org.greenrobot.eventbus.EventBus;

public class ContactUsFragment extends TitledFragment{


    protected ListView menuListView;
    protected LearnAdapter adapter;

    private List<LearnModel> learns;

    @Override
    protected void afterInject() {
        super.afterInject();
        learns = new ArrayList<>();

        learns.add(new LearnModel("Email"));
        learns.add(new LearnModel("Website"));
        learns.add(new LearnModel("Facebook"));
        learns.add(new LearnModel("Twitter"));

        adapter.setLearnMenus(learns);
    }

    protected void afterViews() {
        menuListView.setAdapter(adapter);
    }

    protected void onItemClick(LearnModel m){
        // The name is lower-cased with spaces turned into underscores, e.g. "Email" becomes
        // "email"; the mode value is the framework constant android.R.attr.mode, the same for
        // every click.
        EventBus.getDefault().post(new MenuEventModel(android.R.attr.mode, m.getName().toLowerCase().replaceAll(" ","_")));
    }

    @Override
    public String getFragmentTitle() {
        // Returns null while detached, like the other titled fragments.
        if (getActivity() == null) return null;
        return "Contact us";
    }
}
