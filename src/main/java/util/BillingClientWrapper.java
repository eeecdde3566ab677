package util;

import Database.SessionDatabase;

import analytics.MyApplication;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Collections;
import java.util.List;

import models.MenuEventModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Google Play Billing for the three one-time products pid_hira, pid_kata and pid_both. Every
 * purchase the store delivers goes through handlePurchases, which posts the MenuEventModel names
 * HomeActivity unlocks with and acknowledges the purchase. Nothing unlocks without the store.
 */
public class BillingClientWrapper implements PurchasesUpdatedListener {

    public static final String SKU_HIRAGANA = "pid_hira";
    public static final String SKU_KATAKANA = "pid_kata";
    public static final String SKU_BOTH = "pid_both";

    private BillingClient billingClient;
    private boolean restoreRequested;

    public BillingClientWrapper() {
    }

    /**
     * Builds the client and connects; once connected, the owned purchases are queried.
     */
    public void initialize(Activity activity) {
        billingClient = BillingClient.newBuilder(activity.getApplicationContext())
                .setListener(this)
                .enablePendingPurchases()
                .build();
        connect(new Runnable() {
            @Override
            public void run() {
                queryPurchasesAsync();
            }
        });
    }

    private void connect(final Runnable onReady) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    onReady.run();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void whenReady(Runnable action) {
        if (billingClient == null) {
            return;
        }
        if (billingClient.isReady()) {
            action.run();
        } else {
            connect(action);
        }
    }

    /**
     * Asks the store for the products already owned. Before the connection is up this does
     * nothing: the connection runs the query itself.
     */
    public void queryPurchasesAsync() {
        if (billingClient == null || !billingClient.isReady()) {
            return;
        }
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult, purchases) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                handlePurchases(purchases, true);
            }
        });
    }

    /**
     * Looks the product up and opens the store's purchase dialog for it.
     */
    public void makePurchase(final Activity activity, final String sku) {
        whenReady(() -> {
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setSkusList(Collections.singletonList(sku))
                    .setType(BillingClient.SkuType.INAPP)
                    .build();
            billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK
                        || skuDetailsList == null || skuDetailsList.isEmpty()) {
                    return;
                }
                final SkuDetails skuDetails = skuDetailsList.get(0);
                activity.runOnUiThread(() -> billingClient.launchBillingFlow(activity,
                        BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()));
            });
        });
    }

    /**
     * Queries the owned products again; the menu is rebuilt afterwards even if nothing changed.
     */
    public void restorePurchase() {
        restoreRequested = true;
        whenReady(this::queryPurchasesAsync);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            handlePurchases(purchases, false);
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            restorePurchase();
        }
    }

    /**
     * Applies purchases delivered by the store: for each completed one, "hiragana_", "katakana_"
     * or "both_" + "purchased" (or "restored" when it came from a query), then acknowledges it.
     * Then "purchases_updated" / "purchases_restored" rebuilds the menu, for a new purchase, a
     * requested restore, or a restored product the session did not know yet.
     */
    public void handlePurchases(List<Purchase> purchases, boolean restored) {
        boolean explicitRestore = restoreRequested;
        restoreRequested = false;
        if (purchases == null) {
            return;
        }
        SessionDatabase session = MyApplication.getInstance().getSession();
        boolean changed = false;
        int mode = -1;
        String suffix = restored ? "_restored" : "_purchased";
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            for (String sku : purchase.getSkus()) {
                if (SKU_HIRAGANA.equals(sku)) {
                    changed |= !session.isFullHira();
                    mode = 0;
                    EventBus.getDefault().post(new MenuEventModel(mode, "hiragana" + suffix));
                } else if (SKU_KATAKANA.equals(sku)) {
                    changed |= !session.isFullKana();
                    mode = 1;
                    EventBus.getDefault().post(new MenuEventModel(mode, "katakana" + suffix));
                } else if (SKU_BOTH.equals(sku)) {
                    changed |= !session.isFullHira() || !session.isFullKana();
                    mode = 0;
                    EventBus.getDefault().post(new MenuEventModel(mode, "both" + suffix));
                }
            }
            acknowledge(purchase);
        }
        if (mode != -1 && (!restored || explicitRestore || changed)) {
            EventBus.getDefault().post(new MenuEventModel(mode, restored ? "purchases_restored" : "purchases_updated"));
        }
    }

    private void acknowledge(Purchase purchase) {
        if (billingClient == null || purchase.isAcknowledged()) {
            return;
        }
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        billingClient.acknowledgePurchase(params, billingResult -> {
        });
    }
}
