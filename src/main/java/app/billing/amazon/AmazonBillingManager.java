/*
 * Keeps the purchase screen's view of one entitlement product in step with Amazon IAP callbacks
 * and a local entitlements table. A purchasing listener passes in product data, user data and
 * purchase results. Availability is held in skuAvailable and the signed-in user in currentSkuInfo.
 * refreshPurchaseState combines both with a table lookup and pushes the result to the activity.
 * Fulfilment writes a row before notifying the store, and cancellation finds the row by receipt id
 * or by user and SKU and stamps a cancel date on it.
 */
package app.billing.amazon;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import app.resources.StringResources;
import app.ads2.SnackbarHelper;

import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserData;
import com.google.android.material.snackbar.Snackbar;
import com.jalsanix.base_library.billing.amazon.ui.InAppAmazonSingleActivity;

import java.util.Map;
import java.util.Set;

public class AmazonBillingManager {

    public final InAppAmazonSingleActivity activity;
    public Context appContext;
    public final EntitlementsDataSource entitlementsSource;
    /**
     * Holds the signed-in user id in its sku field, since SkuInfo keeps nothing else; it is null
     * until user data arrives and again after a failed user lookup.
     */
    public SkuInfo currentSkuInfo;
    /**
     * Becomes true only when product data lists the product, and false when the product is
     * reported unavailable or a request fails; it is passed unchanged to the activity.
     */
    public boolean skuAvailable;


    public AmazonBillingManager(InAppAmazonSingleActivity activity) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        this.entitlementsSource = new EntitlementsDataSource(activity.getApplicationContext());
    }

    public static class EntitlementRecord {
        public String receiptId;
        public long expiryTime;
    }

    /**
     * Reacts only when the configured product is in the set; other SKUs are ignored and the flag
     * is left as it was.
     */
    public void onUnavailableSkus(final Set<String> unavailableSkus) {
        if (unavailableSkus.contains(ProductSku.SYNTAXIA_SKU.sku)) {
            this.skuAvailable = false;
            activity.showMessage(appContext.getString(StringResources.in_app_product_not_available), "OK");
        }
    }

    /**
     * Never clears the flag, so a map without the product keeps the earlier value; clearing is
     * done by onUnavailableSkus and resetAvailability.
     */
    public void updateSkuAvailability(Map<String, Product> productDataMap) {
        if (productDataMap.containsKey(ProductSku.SYNTAXIA_SKU.sku)) {
            this.skuAvailable = true;
        }
    }

    /**
     * Static flags shared by all instances; the listener sets productDataFailed and
     * purchaseResponseSeen, and reads purchaseRequested to decide whether a failed purchase shows
     * a message.
     */
    public static Boolean productDataFailed = false;
    public static Boolean purchaseResponseSeen = false;
    public static Boolean purchaseRequested = false;
    public static Boolean purchaseFailureShown = false;

    /**
     * A null id clears the user and refreshes only if a user was set, so repeated failures with no
     * user push nothing. A non-null id also copies the marketplace into the activity's static
     * field.
     */
    public void onUserDataLoaded(final String userId, final String marketplace) {
        if (userId != null) {
            this.currentSkuInfo = new SkuInfo(userId, marketplace);
            InAppAmazonSingleActivity.marketplace = marketplace;
        } else {
            if (currentSkuInfo == null) {
                return;
            }
            this.currentSkuInfo = null;
        }
        refreshPurchaseState();
    }

    public void resetAvailability() {
        this.skuAvailable = false;
        refreshPurchaseState();
    }

    /**
     * With no user the activity gets an empty user string and purchaseComplete false; otherwise a
     * stored row for this user and product counts as purchased. The third argument is false here,
     * unlike right after a fulfilment.
     */
    public void refreshPurchaseState() {
        // check whether the current user holds the entitlement
        String userSku = "";
        boolean purchaseComplete = false;
        if (currentSkuInfo != null) {
            userSku = currentSkuInfo.sku;
            EntitlementRecord entitlement = entitlementsSource.findEntitlement(userSku,
                    ProductSku.SYNTAXIA_SKU.sku);
            purchaseComplete = (entitlement != null);
        }
        activity.updatePurchaseState(skuAvailable, purchaseComplete, false, userSku);
    }

    /**
     * Only the configured product is fulfilled; any other SKU is reported to the store as
     * unavailable and nothing is stored.
     */
    public final void fulfillPurchase(final Receipt receipt, final UserData userData) {
        final String sku = receipt.getSku();

        if (ProductSku.forSku(sku, null) == ProductSku.SYNTAXIA_SKU) {

            try {
                final String userId = userData.getUserId();

                // create an entitlement record
                long purchaseTime = (receipt.getPurchaseDate() != null
                        ? receipt.getPurchaseDate().getTime()
                        : -1);
                // -1 stands for an unset time, so an uncanceled receipt stores cancelTime -1.
                long cancelTime = (receipt.isCanceled()
                        ? receipt.getCancelDate().getTime()
                        : -1);


                // The row is written before the store is notified, so an error while writing skips
                // the notification and goes to the catch.
                entitlementsSource.recordEntitlement(receipt.getReceiptId(),
                        userId, sku, purchaseTime, cancelTime);

                // notify the service that this is fulfilled
                PurchasingService.notifyFulfillment(receipt.getReceiptId(), FulfillmentResult.FULFILLED);

                activity.updatePurchaseState(true, true, true, userData.getUserId());

            } catch (Throwable t) {
                // Any error while recording or notifying shows an indefinite snackbar instead of
                // propagating.
                SnackbarHelper.showSnackbarFinishTask(activity, activity.rootView,
                        "Unsuccessful purchase.", "OK",
                        Snackbar.LENGTH_INDEFINITE);
            }
        } else {
            PurchasingService.notifyFulfillment(receipt.getReceiptId(), FulfillmentResult.UNAVAILABLE);
        }
    }

    public final void cancelEntitlement(final Receipt receipt, final String userId) {
        EntitlementRecord record = null;
        String effectiveReceiptId = receipt.getReceiptId();

        // look the record up by receipt id, or by user and sku when the receipt has none
        if (effectiveReceiptId == null) {
            // Without a receipt id the row is found by user and SKU, and that row's receipt id is
            // then used for the update.
            record = entitlementsSource.findEntitlement(userId, receipt.getSku());

            if (record != null) {
                effectiveReceiptId = record.receiptId;
            }
        } else {
            Log.d("EntitlementsDataSource", "getEntitlementRecordByReceiptId: receiptId (" + effectiveReceiptId + ")");
            // Queries the table directly and reads only the first matching row.
            Cursor cursor = entitlementsSource.database.query("entitlements", entitlementsSource.allColumns,
                    "receipt_id= ?", new String[]{effectiveReceiptId}, null, null, null);
            cursor.moveToFirst();
            // After moveToFirst, isAfterLast means the query returned no rows.
            if (cursor.isAfterLast()) {
                Log.d("EntitlementsDataSource", "getEntitlementRecordByReceiptId: no record found ");
            } else {
                record = entitlementsSource.cursorToRecord(cursor);
                Log.d("EntitlementsDataSource", "getEntitlementRecordByReceiptId: found ");
            }
            cursor.close();
        }

        // did we find a correct record?  If not or it is already expired, no work to do
        if (record == null
                || (record.expiryTime != -1
                && record.expiryTime <= System.currentTimeMillis())) {
            // An expiry of -1 means no expiry, so such rows are never skipped here; with expiry
            // 1000 and now 2000 the method returns.
            return;
        }

        // if there is a cancel date, use it, else "now"
        long cancelTime = (receipt.getCancelDate() != null
                ? receipt.getCancelDate().getTime()
                : System.currentTimeMillis());

        // cancel the record locally
        Log.d("EntitlementsDataSource", "cancelEntitlement: receiptId (" + effectiveReceiptId + "), cancelDate:(" + cancelTime + ")");
        ContentValues values = new ContentValues();
        values.put("cancel_date", Long.valueOf(cancelTime));
        // The logged value is the number of rows the update changed, which is every row with this
        // receipt id.
        Log.d("EntitlementsDataSource",
                "cancelEntitlement: updated "
                + entitlementsSource.database.update("entitlements", values, "receipt_id = ?", new String[]{effectiveReceiptId}));
    }
}
