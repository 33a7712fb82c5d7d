package com.jalsanix.base_library.billing.amazon.drm;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalsanix.artist_greeting_card.R;

import app.ads2.AppDialogs;
import app.drm.invalidlicence.BackButtonListener;
import app.drm.invalidlicence.RestoreClickListener;
import app.drm.invalidlicence.StoreLinkClickListener;

/**
 * Told that the app's Amazon licence is not valid: restore the purchase, get the app in the store,
 * or leave.
 */
public class DRMInvalidLicenceActivity extends AppCompatActivity {

    public final AppDialogs purchaseHelper = new AppDialogs();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drm_invalid_licence);
        findViewById(R.id.drm_btn_restore).setOnClickListener(new RestoreClickListener(this));
        findViewById(R.id.drm_btn_store).setOnClickListener(new StoreLinkClickListener(this));
        findViewById(R.id.drm_btn_back).setOnClickListener(new BackButtonListener(this));
    }
}
