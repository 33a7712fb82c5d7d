/*
 * Click handler that sends a button press on the invalid-licence screen through the activity's
 * usual back handling.
 */
package app.drm.invalidlicence;

import android.view.View;

import com.jalsanix.base_library.billing.amazon.drm.DRMInvalidLicenceActivity;

public class BackButtonListener implements View.OnClickListener {

    public final DRMInvalidLicenceActivity activity;

    public BackButtonListener(DRMInvalidLicenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
