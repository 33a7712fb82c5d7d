/*
 * Shows the save preview for the sketch, first requesting storage permissions when they are not
 * yet granted.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class DisplaySketchClickListener implements View.OnClickListener {

    public final GreetingCardActivity activity;

    public DisplaySketchClickListener(GreetingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set on both branches, before the permission check, so the value is already in place when
        // the permission request is made.
        activity.pendingAction = "displaySketchImage";
        if (!activity.hasStoragePermissions()) {
            activity.requestStoragePermissions();
        } else {
            activity.showSavePreview();
        }
    }
}
