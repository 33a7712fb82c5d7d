package com.jalsanix.base_library.billing.google.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalsanix.artist_greeting_card.R;

import app.base.library.billing.google.client.GooglePlayBillingClient;

/**
 * The Google Play purchase screen: opens the store's purchase flow for the ads-free product.
 */
public class InAppPurchaseSingleActivity extends AppCompatActivity {

    public GooglePlayBillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_purchase);
        billingClient = new GooglePlayBillingClient(this, true);
    }
}
