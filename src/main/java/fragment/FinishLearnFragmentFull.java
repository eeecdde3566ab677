/*
 * Turns clicks on an end-of-learning screen that has no upgrade button into MenuEventModel posts.
 * The quiz click sends the current mode with the practice label as its action. The add image
 * always sends kanji mode with a fixed action.
 */
package fragment;

import analytics.MyApplication;

import com.root.moko.R;

import models.MenuEventModel;

import org.greenrobot.eventbus.EventBus;

public class FinishLearnFragmentFull extends TitledFragment {

    protected int mode;
    protected MyApplication app;

    @Override
    public String getFragmentTitle() {
        if (getContext() == null) {
            return null;
        }
        return getString(R.string.welldone);
    }

    protected void onQuizClick() {
        EventBus.getDefault().post(new MenuEventModel(mode, getString(R.string.practice).toLowerCase().replaceAll(" ", "_")));
    }

    protected void onImageAdd() {
        EventBus.getDefault().post(new MenuEventModel(MenuFragment.KANJI_MODE, "get_the_free_kanji_app"));
    }
}
