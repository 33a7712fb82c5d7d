/*
 * Checks at startup whether the ads-free entitlement is held and sets the app's ads-free state to
 * match. The constructor reads the product id from preferences and registers with Amazon IAP right
 * away, or after a 1600 ms delay if ads are not ready yet. registerAndLoad opens the local
 * entitlements database and requests product data, user data and purchase updates, whose answers
 * SessionPurchasingListener routes back here. A user change is checked against the local table,
 * while a restored receipt unlocks at once and is stored for later lookups.
 */
package app.billing.amazon;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.ads2.AdsReadiness;
import app.ui.user.UserHelper;

import app.util.PreferenceStore;

import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserData;

import java.util.HashSet;
import java.util.Set;

public class BillingSession {

    public final Activity activity;

    public final EntitlementsDataSource entitlementsSource;

    public SkuInfo currentSkuInfo;
    /**
     * An unset preference gives the empty string, which registerAndLoad then installs as the
     * product's SKU.
     */
    public String storedAdsFreeValue;

    /**
     * Set only by the listener when product data lists the product; while it stays false,
     * applyLicenceState never unlocks.
     */
    public boolean skuAvailable;
    public String userId;
    public String sku;

    public BillingSession(Activity activity) {
        this.activity = activity;
        this.entitlementsSource = new EntitlementsDataSource(activity.getApplicationContext());
        this.storedAdsFreeValue = PreferenceStore.getString(activity.getApplicationContext(), "com.jalsanix.base_library.adsfree", "");
        BillingSession subscription = this;
        if(AdsReadiness.ready) {
            registerAndLoad();
        } else {
            // The delayed task checks readiness once, and if ads are still not ready nothing
            // further is scheduled.
            Handler mainHandler = new Handler(Looper.myLooper()) ;
            Runnable delayedRunnable = new DelayedInitTask(subscription);
            mainHandler.postDelayed(delayedRunnable, 1600);
        }
    }


    public void onUserDataChanged(final String userId, final String marketplace) {
        if (userId != null) {

            this.currentSkuInfo = new SkuInfo(userId, marketplace);

        } else {
            if (currentSkuInfo != null) {
              this.currentSkuInfo = null;
            }
        }

        // Without a current user no lookup runs and purchaseComplete stays false, which turns
        // ads-free mode off below.
        boolean purchaseComplete = false;
        if (currentSkuInfo != null) {
            AmazonBillingManager.EntitlementRecord entitlement = entitlementsSource.findEntitlement(currentSkuInfo.sku,
                    ProductSku.SYNTAXIA_SKU.sku);
            purchaseComplete = (entitlement != null);
            // userId and sku are overwritten only on a hit, so earlier values are kept otherwise.
            if(purchaseComplete) {
                this.userId = currentSkuInfo.sku;
                this.sku = ProductSku.SYNTAXIA_SKU.sku;
            }
        }
        // Uses availability as last set, so this unlocks only if product data listing the product
        // has already arrived.
        applyLicenceState(skuAvailable, purchaseComplete);

        entitlementsSource.helper.close();
    }

    /**
     * Unlocks only when both inputs are true; user details are filled from userId and sku only
     * when a view model exists and holds no details yet.
     */
    public void applyLicenceState(boolean skuAvailable, boolean entitlementExists) {
        boolean valid = skuAvailable && entitlementExists;

        if(valid) {
            UserHelper.setAdsFree(activity, true);
            if (UserHelper.userViewModel != null && !UserHelper.hasUserDetails()) {
                UserHelper.updateUserDetails(UserHelper.userViewModel, userId, sku);
            }
        } else {
            UserHelper.setAdsFree(activity, false);
        }
    }

    public final void registerAndLoad() {
        PurchasingService.registerListener(activity.getApplicationContext(), new SessionPurchasingListener(this));

        // Opens the writable database used by later lookups and by recordEntitlement.
        entitlementsSource.database = entitlementsSource.helper.getWritableDatabase();

        Set<String> skus = new HashSet<>();
        final String syntaxiaSku = storedAdsFreeValue;
        // Overwrites the enum's SKU, so ProductSku.forSku matches the stored preference from here
        // on.
        ProductSku.SYNTAXIA_SKU.sku = syntaxiaSku;

        skus.add(syntaxiaSku);

        PurchasingService.getProductData(skus);

        PurchasingService.getUserData();
        // false asks only for updates since the last sync, not the full purchase history.
        PurchasingService.getPurchaseUpdates(false);
    }

    /**
     * Unlocks before writing the row, so an error while storing keeps the unlock and the catch
     * discards the error.
     */
    public final void restoreReceipt(final Receipt receipt, final UserData userData) {

        final String sku = receipt.getSku();

        if (ProductSku.forSku(sku, null) == ProductSku.SYNTAXIA_SKU) {

            try {
                this.userId = userData.getUserId();
                this.sku = sku;
                applyLicenceState(true, true);
                final String userId = userData.getUserId();
                long purchaseTime = (receipt.getPurchaseDate() != null
                        ? receipt.getPurchaseDate().getTime()
                        : -1);
                long cancelTime = (receipt.isCanceled()
                        ? receipt.getCancelDate().getTime()
                        : -1);


                entitlementsSource.recordEntitlement(receipt.getReceiptId(),
                        userId, sku, purchaseTime, cancelTime);

            } catch (Throwable t) {

            }
        }
    }




}
