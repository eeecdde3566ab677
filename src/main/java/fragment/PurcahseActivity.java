package fragment;

import Database.SessionDatabase;

import analytics.MyApplication;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import models.MenuEventModel;

import org.greenrobot.eventbus.EventBus;

/**
 * The older screens' purchase. Their paid parts read the "itempurchased" flag of the "result"
 * preferences; this class keeps that flag equal to the real purchase state (both scripts owned,
 * as set by the store purchase or restore) and never sets it on its own.
 */
public class PurcahseActivity {

    private final FragmentActivity activity;

    public PurcahseActivity(FragmentActivity activity) {
        this.activity = activity;
        updatePurchaseState();
    }

    /**
     * Refreshes "itempurchased". While nothing is owned it opens the upgrade screen, where the
     * store purchase is made.
     */
    public void purchasedItem() {
        if (!updatePurchaseState()) {
            EventBus.getDefault().post(new MenuEventModel(MenuFragment.HIRAGANA_MODE, "upgrade"));
        }
    }

    private boolean updatePurchaseState() {
        SessionDatabase session = MyApplication.getInstance().getSession();
        boolean purchased = session.isFullHira() && session.isFullKana();
        activity.getSharedPreferences("result", Context.MODE_PRIVATE).edit()
                .putBoolean("itempurchased", purchased).commit();
        return purchased;
    }
}
