package amazon_iap;

import java.util.Map;

/**
 * What IAPManager reports from the Amazon Appstore.
 */
public interface PurchaseServiceListener {

    /** Prices of the requested products, by SKU. */
    void onPricesUpdated(Map<String, String> prices);

    /** A purchase of this SKU just completed. */
    void onProductPurchased(String sku);

    /** This SKU is owned, as reported by a purchase-updates query. */
    void onProductRestored(String sku);
}
