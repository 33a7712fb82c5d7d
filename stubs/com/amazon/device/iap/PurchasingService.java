// Stand-in for com.amazon.device.iap.PurchasingService of the Amazon Appstore SDK (its classes fail
// verification under Robolectric). It reaches no store and answers unpaid: user data and product data
// succeed, purchase updates hold no receipt and a purchase fails. Only receipts a test puts in
// `receipts` make it answer paid. Answers arrive later on the main thread, as from the store.
package com.amazon.device.iap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.RequestId;
import com.amazon.device.iap.model.UserData;
import com.amazon.device.iap.model.UserDataResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PurchasingService {

    /** Empty: nothing is paid. Only a test adds receipts. */
    public static final List<Receipt> receipts = new ArrayList<>();

    private static PurchasingListener listener;
    private static final UserData USER = new UserData("stand-in-user", "US");

    /**
     * The context is ignored, unlike the SDK, which uses it to reach the Appstore. Only the
     * listener is kept, and it replaces any earlier one.
     */
    public static void registerListener(Context context, PurchasingListener purchasingListener) {
        listener = purchasingListener;
    }

    public static RequestId getUserData() {
        final RequestId id = new RequestId();
        answer(new Runnable() {
            public void run() {
                listener.onUserDataResponse(new UserDataResponse(UserDataResponse.RequestStatus.SUCCESSFUL, USER));
            }
        });
        return id;
    }

    public static RequestId getProductData(Set<String> skus) {
        final RequestId id = new RequestId();
        final Map<String, Product> products = new HashMap<>();
        for (String sku : skus) {
            products.put(sku, new Product());
        }
        answer(new Runnable() {
            public void run() {
                listener.onProductDataResponse(new ProductDataResponse(ProductDataResponse.RequestStatus.SUCCESSFUL,
                        products, new HashSet<String>()));
            }
        });
        return id;
    }

    public static RequestId getPurchaseUpdates(boolean reset) {
        final RequestId id = new RequestId();
        final List<Receipt> held = new ArrayList<>(receipts);
        answer(new Runnable() {
            public void run() {
                listener.onPurchaseUpdatesResponse(new PurchaseUpdatesResponse(id,
                        PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL, USER, held, false));
            }
        });
        return id;
    }

    public static RequestId purchase(String sku) {
        final RequestId id = new RequestId();
        Receipt paid = null;
        for (Receipt receipt : receipts) {
            if (receipt.getSku().equals(sku)) {
                paid = receipt;
            }
        }
        final Receipt receipt = paid;
        answer(new Runnable() {
            public void run() {
                listener.onPurchaseResponse(new PurchaseResponse(id, receipt == null
                        ? PurchaseResponse.RequestStatus.FAILED : PurchaseResponse.RequestStatus.SUCCESSFUL, USER, receipt));
            }
        });
        return id;
    }

    /**
     * Empty body: the result goes nowhere, whereas the SDK reports the fulfillment to the
     * Appstore.
     */
    public static void notifyFulfillment(String receiptId, FulfillmentResult result) {
    }

    private static void answer(Runnable response) {
        new Handler(Looper.getMainLooper()).post(response);
    }
}
