/*
 * Keeps all its state in static fields, which build sets and every later call reads. The usual
 * order is build, then addPurchaseListener, because build drops every listener. After that comes
 * init, or buy. Both register one shared PurchasingListener with the Amazon Appstore SDK. Its
 * replies go through counts, which keeps only receipts for the products and users given to build.
 * The replies then reach the listeners on the main thread through mainHandler.
 */
package amazon_iap;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserData;
import com.amazon.device.iap.model.UserDataResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Amazon Appstore in-app purchases of the products given to build. Listeners hear of a product
 * only when the Appstore reports it bought or owned.
 */
public final class IAPManager {

    /**
     * Used as the context when init is called with null.
     */
    private static Activity activity;
    /**
     * Decides which products init asks prices for and which receipts count.
     */
    private static final Set<String> skus = new HashSet<>();
    /**
     * Empty means a purchase by any Amazon user counts.
     */
    private static final List<String> userIds = new ArrayList<>();
    private static final List<PurchaseServiceListener> listeners = new ArrayList<>();
    /**
     * The Appstore SDK may call back on another thread; posting here makes every listener call run
     * on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private IAPManager() {
    }

    /**
     * Starts a fresh set-up: these products, and, when userIds is not empty, only purchases made
     * by those Amazon users count. Listeners added before are dropped.
     */
    public static void build(Activity activity, List<String> productSkus, List<String> userIds) {
        IAPManager.activity = activity;
        skus.clear();
        skus.addAll(productSkus);
        IAPManager.userIds.clear();
        IAPManager.userIds.addAll(userIds);
        listeners.clear();
    }

    public static void addPurchaseListener(PurchaseServiceListener listener) {
        listeners.add(listener);
    }

    /**
     * Registers with the Appstore (through context, or the activity given to build when null)
     * and asks for the products' prices and the owned products; reset asks for every purchase
     * rather than those since the last query.
     */
    public static void init(Context context, boolean reset) {
        // Either this context or the activity from an earlier build must be non-null, or register
        // throws NullPointerException.
        register(context != null ? context : activity);
        PurchasingService.getUserData();
        // A copy is passed, so a later build that clears skus leaves this request unchanged.
        PurchasingService.getProductData(new HashSet<>(skus));
        PurchasingService.getPurchaseUpdates(reset);
    }

    /**
     * Opens the Appstore's purchase dialog for sku.
     */
    public static void buy(Activity activity, String sku) {
        // Registers again before each purchase, so a buy works even if init never ran.
        register(activity);
        PurchasingService.purchase(sku);
    }

    private static void register(Context context) {
        // The application context is registered, so the Appstore keeps no reference to a
        // short-lived activity.
        PurchasingService.registerListener(context.getApplicationContext(), PURCHASING_LISTENER);
    }

    /**
     * A receipt counts when it exists, is not cancelled and is for a known SKU. If userIds is not
     * empty, the user data must also be present and its user id listed. For example, with userIds
     * ["u1"], a valid receipt from user "u2" is ignored.
     */
    private static boolean counts(UserData userData, Receipt receipt) {
        return receipt != null && !receipt.isCanceled() && skus.contains(receipt.getSku())
                && (userIds.isEmpty() || (userData != null && userIds.contains(userData.getUserId())));
    }

    private static void onMain(Runnable runnable) {
        // Only queues the runnable; listeners run after the SDK callback has returned.
        mainHandler.post(runnable);
    }

    private static final PurchasingListener PURCHASING_LISTENER = new PurchasingListener() {
        @Override
        public void onUserDataResponse(UserDataResponse response) {
        }

        @Override
        public void onProductDataResponse(ProductDataResponse response) {
            if (response.getRequestStatus() != ProductDataResponse.RequestStatus.SUCCESSFUL) {
                return;
            }
            // Built on the SDK's thread from every product in the reply, so a SKU the store
            // returned no data for has no price entry.
            final Map<String, String> prices = new HashMap<>();
            for (Map.Entry<String, Product> entry : response.getProductData().entrySet()) {
                prices.put(entry.getKey(), entry.getValue().getPrice());
            }
            onMain(() -> {
                // Loops over a copy, so a listener that adds another during its callback causes no
                // ConcurrentModificationException.
                for (PurchaseServiceListener listener : new ArrayList<>(listeners)) {
                    listener.onPricesUpdated(prices);
                }
            });
        }

        @Override
        public void onPurchaseResponse(PurchaseResponse response) {
            PurchaseResponse.RequestStatus status = response.getRequestStatus();
            if (status == PurchaseResponse.RequestStatus.SUCCESSFUL) {
                final Receipt receipt = response.getReceipt();
                if (!counts(response.getUserData(), receipt)) {
                    return;
                }
                // Only receipts that count are marked fulfilled, and the listeners hear of them
                // only after that.
                PurchasingService.notifyFulfillment(receipt.getReceiptId(), FulfillmentResult.FULFILLED);
                onMain(() -> {
                    for (PurchaseServiceListener listener : new ArrayList<>(listeners)) {
                        listener.onProductPurchased(receipt.getSku());
                    }
                });
            } else if (status == PurchaseResponse.RequestStatus.ALREADY_PURCHASED) {
                // An already-owned product is not reported here. A full purchase-updates query is
                // sent, and onProductRestored reports the product if its receipt counts.
                PurchasingService.getPurchaseUpdates(true);
            }
        }

        @Override
        public void onPurchaseUpdatesResponse(PurchaseUpdatesResponse response) {
            if (response.getRequestStatus() != PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL) {
                return;
            }
            // Each receipt that counts is posted on its own, so each listener hears once per owned
            // SKU in this page.
            for (final Receipt receipt : response.getReceipts()) {
                if (counts(response.getUserData(), receipt)) {
                    onMain(() -> {
                        for (PurchaseServiceListener listener : new ArrayList<>(listeners)) {
                            listener.onProductRestored(receipt.getSku());
                        }
                    });
                }
            }
            if (response.hasMore()) {
                // The results come in pages: each further page is asked for with reset false and
                // comes back through this same method.
                PurchasingService.getPurchaseUpdates(false);
            }
        }
    };
}
