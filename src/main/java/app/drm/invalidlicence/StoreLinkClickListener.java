/*
 * Click handler on the invalid-licence screen that opens this app's store page, built by appending
 * the package name to a link prefix taken from resources.
 */
package app.drm.invalidlicence;

import android.view.View;

import app.util.PreferenceStore;

import app.resources.StringResources;

import com.jalsanix.base_library.billing.amazon.drm.DRMInvalidLicenceActivity;

public class StoreLinkClickListener implements View.OnClickListener {

    public final DRMInvalidLicenceActivity activity;
    public StoreLinkClickListener(DRMInvalidLicenceActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        PreferenceStore.openLink(activity, activity.getResources().getString(StringResources.amazon_store_api) + activity.getApplicationContext().getPackageName());

    }
}
