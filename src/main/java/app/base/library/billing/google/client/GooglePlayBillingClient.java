/*
 * Each instance starts connecting in its constructor, so creating one starts the whole exchange
 * with no further call. When setup succeeds, purchase mode asks for the product's details and
 * launches the store flow with them, while restore mode asks for the in-app purchases already
 * owned. The restore answer and the purchase flow's result both end in onPurchasesUpdated. That is
 * the only place that grants ads-free status and acknowledges purchases. The instance is its own
 * listener for every callback.
 */
package app.base.library.billing.google.client;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.material.snackbar.Snackbar;
import com.jalsanix.artist_greeting_card.R;

import java.util.Collections;
import java.util.List;

import app.ads2.SnackbarHelper;
import app.ui.user.UserHelper;
import app.user.UserViewModel;
import app.util.PreferenceStore;

/**
 * Google Play billing for the ads-free product stored under "com.jalsanix.base_library.adsfree":
 * a restore check of the user's purchases, or (purchase) the store's purchase flow. A purchased
 * product makes the user ads-free and writes the user row's details.
 */
public class GooglePlayBillingClient implements BillingClientStateListener, PurchasesUpdatedListener,
        PurchasesResponseListener, SkuDetailsResponseListener, AcknowledgePurchaseResponseListener {

    public final Activity activity;
    /**
     * True launches the store purchase flow after setup; false only checks purchases the user
     * already owns.
     */
    public final boolean purchase;
    /**
     * The product id is read once here; every query and every purchase match compares against this
     * value.
     */
    public final String sku;
    public final UserViewModel viewModel;
    public final BillingClient billingClient;

    /**
     * Restore-only form, which never launches a purchase flow or shows the setup-failure snackbar.
     */
    public GooglePlayBillingClient(Activity activity) {
        this(activity, false);
    }

    public GooglePlayBillingClient(Activity activity, boolean purchase) {
        this.activity = activity;
        this.purchase = purchase;
        this.sku = PreferenceStore.getString(activity.getApplicationContext(), "com.jalsanix.base_library.adsfree", "");
        this.viewModel = new UserViewModel(activity.getApplication());
        // The instance registers itself as the purchases listener, so the outcome of the launched
        // store flow comes back to onPurchasesUpdated.
        this.billingClient = BillingClient.newBuilder(activity.getApplicationContext()).setListener(this)
                .enablePendingPurchases().build();
        // Setup finishes later, in onBillingSetupFinished; no query may run before that callback.
        billingClient.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // A failed setup is shown to the user only in purchase mode; a failed restore check stays
        // silent.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            if (purchase) {
                SnackbarHelper.showSnackbar(activity, activity.findViewById(R.id.parent_view),
                        activity.getString(R.string.in_app_service_not_available), "OK", Snackbar.LENGTH_INDEFINITE);
            }
        } else if (purchase) {
            // Asks for details of the single stored sku as a one-time in-app product; the answer
            // arrives in onSkuDetailsResponse.
            billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(Collections.singletonList(sku))
                    .setType(BillingClient.SkuType.INAPP).build(), this);
        } else {
            billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, this);
        }
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> details) {
        // The query names one sku, so only the first entry is used; a failed or empty answer
        // launches nothing.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && details != null && !details.isEmpty()) {
            billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details.get(0)).build());
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        // Restore results take the same path as purchase-flow results, so both grant ads-free
        // status the same way.
        onPurchasesUpdated(result, purchases);
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // A non-OK code, such as a cancelled purchase, or a null list changes nothing.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase bought : purchases) {
            // Only a completed purchase whose skus include the stored sku counts; pending
            // purchases are skipped.
            if (bought.getPurchaseState() == Purchase.PurchaseState.PURCHASED && bought.getSkus().contains(sku)) {
                UserHelper.setAdsFree(activity, true);
                // The whole purchase list is passed on, not only the matching purchase.
                UserHelper.updateUserFromPurchases(viewModel, purchases, sku);
                // Already acknowledged purchases are not sent again, so repeated restore checks
                // make no extra requests.
                if (!bought.isAcknowledged()) {
                    billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(bought.getPurchaseToken()).build(), this);
                }
            }
        }
    }

    /**
     * The result is not read, so an acknowledgement that fails is tried again by the next check
     * that finds the purchase unacknowledged.
     */
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
    }

    /**
     * No reconnect is attempted here; a new instance opens a new connection.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }
}
