package app.ui.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.SettingsActivity;

public class SettingsRateListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsRateListener(SettingsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Uses the activity's settingsDialogs instance and its parentView for the rating dialog.
        activity.settingsDialogs.showRatingDialog(activity, activity.parentView);
    }
}
