/*
 * Click handler on the invalid-licence screen that starts the ads-free purchase with the product
 * id stored in preferences, or the empty string if none is stored.
 */
package app.drm.invalidlicence;

import android.view.View;

import app.util.PreferenceStore;

import com.jalsanix.base_library.billing.amazon.drm.DRMInvalidLicenceActivity;

public class RestoreClickListener implements View.OnClickListener {

    public final DRMInvalidLicenceActivity activity;

    public RestoreClickListener(DRMInvalidLicenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String adsFreeToken = PreferenceStore.getString(activity.getApplicationContext(), "com.jalsanix.base_library.adsfree", "");
        activity.purchaseHelper.purchaseAdsFree(activity, adsFreeToken);
    }
}
