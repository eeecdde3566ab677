/*
 * Defines the actions behind the finish-kanji screen: afterViews logs a message, a tap on the out
 * image posts a MenuEventModel for KANJI_MODE on the default EventBus, and the screen reports no
 * title; its subclass FinishKanjiLearnFragment_ binds the views.
 */
package fragment;

import android.util.Log;
import android.widget.ImageView;

import models.MenuEventModel;

import org.greenrobot.eventbus.EventBus;

public class FinishKanjiLearnFragment extends TitledFragment {

    ImageView imgKanjiOut;

    protected void afterViews() {
        Log.d("TEST", "After Finish Kanji Learn Fragment");
    }

    protected void onOutImageClicked() {
        // The EventBus subscribers registered for MenuEventModel decide what happens on this tap.
        EventBus.getDefault().post(new MenuEventModel(MenuFragment.KANJI_MODE, "get_the_free_kanji_app"));
    }

    @Override
    public String getFragmentTitle() {
        return null;
    }
}
