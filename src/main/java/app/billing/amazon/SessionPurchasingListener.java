/*
 * Routes Amazon IAP responses to a BillingSession during startup licence checks. Product data can
 * mark the product available, and user data and purchase updates refresh the current user. Each
 * entitled, uncanceled receipt in an update is restored into the local table and unlocks ads-free
 * mode. Purchase responses and failed product or update requests are ignored.
 */
package app.billing.amazon;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.ProductType;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserData;
import com.amazon.device.iap.model.UserDataResponse;

import java.util.List;
import java.util.Map;

public class SessionPurchasingListener implements PurchasingListener {

    public final BillingSession session;


    public SessionPurchasingListener(BillingSession session) {
        this.session = session;
    }

    @Override
    public void onProductDataResponse(final ProductDataResponse productDataResponse) {

        final ProductDataResponse.RequestStatus status = productDataResponse.getRequestStatus();

        switch (status) {
            case SUCCESSFUL:
                final Map<String, Product> productDataMap = productDataResponse.getProductData();
                final String plusSku = ProductSku.SYNTAXIA_SKU.sku;
                // Only sets the flag; a response without the product leaves it unchanged.
                if (productDataMap.containsKey(plusSku)) {
                    session.skuAvailable = true;
                }
                break;
            case FAILED:
                break;
            case NOT_SUPPORTED:
                break;
        }
    }

    @Override
    public void onPurchaseResponse(final PurchaseResponse purchaseResponse) {

    }

    @Override
    public void onPurchaseUpdatesResponse(final PurchaseUpdatesResponse purchaseUpdatesResponse) {

        switch (purchaseUpdatesResponse.getRequestStatus()) {
            case SUCCESSFUL:
                if(session != null) {
                    // Runs before receipts are restored, so a user with no stored row first turns
                    // ads-free off and a receipt below can then turn it on again.
                    session.onUserDataChanged(purchaseUpdatesResponse.getUserData().getUserId(), purchaseUpdatesResponse.getUserData().getMarketplace());
                }
                final List<Receipt> receipts = purchaseUpdatesResponse.getReceipts();
                for (final Receipt receipt : receipts) {
                    final String receiptId = purchaseUpdatesResponse.getRequestId().toString();
                    final UserData userData = purchaseUpdatesResponse.getUserData();
                    if (receipt.getProductType() == ProductType.ENTITLED) {
                        try {
                            // Canceled receipts are skipped, so they neither unlock nor change
                            // stored rows.
                            if (!receipt.isCanceled()) {
                                session.restoreReceipt(receipt, userData);
                            }
                        } catch (Throwable t) {
                        }

                    }
                }
                break;
            case FAILED:
                break;
            case NOT_SUPPORTED:
                break;
        }
    }

    @Override
    public void onUserDataResponse(UserDataResponse response) {
        UserDataResponse.RequestStatus status = response.getRequestStatus();
        switch (status) {
            case SUCCESSFUL:
                session.onUserDataChanged(response.getUserData().getUserId(), response.getUserData().getMarketplace());
                break;
            case FAILED:
                // Clears the user, which turns ads-free mode off since no entitlement can be
                // looked up.
                session.onUserDataChanged(null, null);
                break;
            case NOT_SUPPORTED:
                session.onUserDataChanged(null, null);
                break;

        }
    }
}
