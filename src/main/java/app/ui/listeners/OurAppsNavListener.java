/*
 * Sends a click on the apps screen's navigation control to the activity's onBackPressed, matching
 * the system back key.
 */
package app.ui.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.OurAppsActivity;

public class OurAppsNavListener implements View.OnClickListener {
    public final OurAppsActivity activity;

    public OurAppsNavListener(OurAppsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
