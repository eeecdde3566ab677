/*
 * afterInject posts a TitledEventModel on the default EventBus holding getFragmentTitle's result,
 * which may be null when the fragment is detached.
 */
package fragment;

import androidx.fragment.app.Fragment;

import models.TitleEventModel;

import org.greenrobot.eventbus.EventBus;

public abstract class TitledFragment extends Fragment {

    protected void afterInject() {
        EventBus.getDefault().post(new TitleEventModel(getFragmentTitle()));
    }

    public abstract String getFragmentTitle();

}
