/*
 * Upgrade screen. After injection it posts its title and then an upgrade_event analytics event.
 * Each buy handler posts a MenuEventModel with its own action string: buy_hiragana, buy_katakana
 * or buy_all.
 */
package fragment;

import analytics.MyApplication;

import com.root.moko.R;

import models.FirebaseAnalyticsModel;
import models.MenuEventModel;

import org.greenrobot.eventbus.EventBus;

public class UpgradeFragment extends TitledFragment {

    protected MyApplication app;

    @Override
    protected void afterInject() {
        // super runs first, so the title event is posted before the analytics event.
        super.afterInject();
        EventBus.getDefault().post(new FirebaseAnalyticsModel("upgrade_event"));
    }

    @Override
    public String getFragmentTitle() {
        if (getActivity() == null)
            return null;

        return getString(R.string.upgrade);
    }

    protected void onBuyHiragana() {
        EventBus.getDefault().post(new MenuEventModel(android.R.attr.mode, "buy_hiragana"));
    }

    protected void onBuyKatakana() {
        EventBus.getDefault().post(new MenuEventModel(android.R.attr.mode, "buy_katakana"));
    }

    protected void onBuyBoth() {
        EventBus.getDefault().post(new MenuEventModel(android.R.attr.mode, "buy_all"));
    }

}
