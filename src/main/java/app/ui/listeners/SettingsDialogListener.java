package app.ui.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.SettingsActivity;

public class SettingsDialogListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsDialogListener(SettingsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Uses the activity's appPreferences instance and its parentView for the rating dialog.
        activity.appPreferences.showRatingDialog(activity, activity.parentView);
    }
}
