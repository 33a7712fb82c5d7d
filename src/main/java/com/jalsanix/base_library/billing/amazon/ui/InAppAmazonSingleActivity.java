/*
 * Starts an Amazon Appstore purchase as soon as the screen is created. It reads the stored
 * ads-free SKU, copies it into ProductSku.SYNTAXIA_SKU, registers a ManagerPurchasingListener
 * around a new AmazonBillingManager, then requests user data, product data for that single SKU,
 * and the purchase. Results come back through updatePurchaseState, which marks the user ads-free
 * and stores the details when the product is owned.
 */
package com.jalsanix.base_library.billing.amazon.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.amazon.device.iap.PurchasingService;
import com.google.android.material.snackbar.Snackbar;
import com.jalsanix.artist_greeting_card.R;

import java.util.Collections;
import java.util.HashSet;

import app.ads2.SnackbarHelper;
import app.billing.amazon.AmazonBillingManager;
import app.billing.amazon.ManagerPurchasingListener;
import app.billing.amazon.ProductSku;
import app.ui.user.UserHelper;
import app.user.UserViewModel;
import app.util.PreferenceStore;

/**
 * The Amazon purchase screen: buys the ads-free product stored under
 * "com.jalsanix.base_library.adsfree" through the Appstore, then AmazonBillingManager reports here.
 */
public class InAppAmazonSingleActivity extends AppCompatActivity {

    /**
     * Static, so each onCreate overwrites it, and updatePurchaseState later stores this value with
     * the user.
     */
    public static String sku;
    public static String marketplace;
    public View rootView;
    public UserViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_purchase);
        rootView = findViewById(R.id.parent_view);
        viewModel = new UserViewModel(getApplication());
        // An empty string is used when no SKU has been stored under this key.
        sku = PreferenceStore.getString(getApplicationContext(), "com.jalsanix.base_library.adsfree", "");
        ProductSku.SYNTAXIA_SKU.sku = sku;

        AmazonBillingManager manager = new AmazonBillingManager(this);
        // The listener is registered before any PurchasingService request, so it receives their
        // responses.
        PurchasingService.registerListener(getApplicationContext(), new ManagerPurchasingListener(manager));
        PurchasingService.getUserData();
        PurchasingService.getProductData(new HashSet<>(Collections.singletonList(sku)));
        // The flag is set before purchase() is called.
        AmazonBillingManager.purchaseRequested = true;
        PurchasingService.purchase(sku);
    }

    public void showMessage(String message, String actionText) {
        SnackbarHelper.showSnackbar(this, rootView, message, actionText, Snackbar.LENGTH_INDEFINITE);
    }

    /**
     * An owned product makes the user ads-free and writes the user row's details (the product, the
     * Amazon user id).
     */
    public void updatePurchaseState(boolean skuAvailable, boolean owned, boolean justBought, String userId) {
        // A product that is not owned changes nothing. skuAvailable is not read.
        if (owned) {
            UserHelper.setAdsFree(this, true);
            UserHelper.updateUserDetails(viewModel, userId, sku);
            // The success snackbar appears only for a fresh purchase, not for an ownership that
            // was already in place.
            if (justBought) {
                showMessage(getString(R.string.in_app_purchase_successful), "OK");
            }
        }
    }
}
