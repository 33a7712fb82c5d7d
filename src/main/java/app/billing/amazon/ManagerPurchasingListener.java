/*
 * Turns each Amazon IAP response into calls on an AmazonBillingManager, which updates
 * availability, the current user and entitlements for the purchase screen. Product data drives
 * availability, and purchase results fulfil or cancel an entitlement or show a message. Purchase
 * updates and user data both refresh the current user. Failed or unsupported responses reset
 * availability or clear the user, and some set the manager's static flags.
 */
package app.billing.amazon;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.ProductType;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserData;
import com.amazon.device.iap.model.UserDataResponse;

import app.resources.StringResources;
import app.ui.user.UserHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ManagerPurchasingListener implements PurchasingListener {

    public final AmazonBillingManager manager;


    public ManagerPurchasingListener(AmazonBillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onProductDataResponse(final ProductDataResponse productDataResponse) {

        final ProductDataResponse.RequestStatus status = productDataResponse.getRequestStatus();

        switch (status) {
            case SUCCESSFUL:
                final Set<String> unavailableSkus = productDataResponse.getUnavailableSkus();

                // Both steps run each time; the first can only clear availability and the second
                // can only set it.
                manager.onUnavailableSkus(unavailableSkus);

                final Map<String, Product> productDataMap = productDataResponse.getProductData();
                manager.updateSkuAvailability(productDataMap);
                break;
            case FAILED:
            case NOT_SUPPORTED:
                AmazonBillingManager.productDataFailed = true;
                // Clears availability and pushes purchase state again from the local table.
                manager.resetAvailability();
                break;
        }
    }

    @Override
    public void onPurchaseResponse(final PurchaseResponse purchaseResponse) {

        // Set for every purchase response, whatever its status.
        AmazonBillingManager.purchaseResponseSeen = true;

        switch (purchaseResponse.getRequestStatus()) {
            case SUCCESSFUL:
                final Receipt receipt = purchaseResponse.getReceipt();
                final String requestId = purchaseResponse.getRequestId().toString();
                final UserData userData = purchaseResponse.getUserData();


                // fulfill an entitled purchase, or cancel it locally when the receipt is canceled
                if (receipt.getProductType() == ProductType.ENTITLED) {
                    try {
                        if (receipt.isCanceled()) {
                            // A canceled receipt stamps a cancel date on the local row instead of
                            // being fulfilled.
                            manager.cancelEntitlement(receipt, userData.getUserId());
                        } else {
                            final String receiptId = receipt.getReceiptId();
                            manager.fulfillPurchase(receipt, userData);
                        }
                    } catch (Throwable t) {
                        // Any error while cancelling or fulfilling becomes a message instead of
                        // propagating.
                        manager.activity.showMessage(manager.appContext.getString(StringResources.in_app_purchase_uncompletable), "OK");
                    }
                }
                break;
            case ALREADY_PURCHASED:
                // the user already owns the product: unlock it and tell them
                UserHelper.setAdsFree(manager.activity, true);
                manager.activity.showMessage(manager.appContext.getString(StringResources.in_app_product_already_owned), "OK");
                break;
            case INVALID_SKU:
                // treat the SKU as unavailable
                final HashSet<String> skuSet = new HashSet<>();
                skuSet.add(purchaseResponse.getReceipt().getSku());
                // Goes through onUnavailableSkus, so a message shows only if the SKU is the
                // configured product.
                manager.onUnavailableSkus(skuSet);
                break;
            case FAILED:
            case NOT_SUPPORTED:
                // The failure message shows only when purchaseRequested is set, and
                // purchaseFailureShown records that it was shown.
                if (AmazonBillingManager.purchaseRequested) {
                    AmazonBillingManager.purchaseFailureShown = true;
                    manager.activity.showMessage(manager.appContext.getString(StringResources.in_app_purchase_un_successful), "OK");

                }
                break;
        }
    }

    @Override
    public void onPurchaseUpdatesResponse(final PurchaseUpdatesResponse purchaseUpdatesResponse) {

        switch (purchaseUpdatesResponse.getRequestStatus()) {
            case SUCCESSFUL:
                manager.onUserDataLoaded(purchaseUpdatesResponse.getUserData().getUserId(), purchaseUpdatesResponse.getUserData().getMarketplace());
                final List<Receipt> receipts = purchaseUpdatesResponse.getReceipts();
                for (final Receipt receipt : receipts) {
                    // receipts are not processed here
                }
                if (purchaseUpdatesResponse.hasMore()) {
                    // Requests the next page while more remain; each page refreshes the user
                    // again.
                    PurchasingService.getPurchaseUpdates(false);
                }
                break;
            case FAILED:
            case NOT_SUPPORTED:
                manager.resetAvailability();
                break;
        }
    }

    @Override
    public void onUserDataResponse(UserDataResponse response) {
        switch (response.getRequestStatus()) {
            case SUCCESSFUL:
                manager.onUserDataLoaded(response.getUserData().getUserId(), response.getUserData().getMarketplace());
                break;
            case FAILED:
            case NOT_SUPPORTED:
                // Clears the user, which refreshes state only if a user was set.
                manager.onUserDataLoaded(null, null);
                break;
        }
    }
}
