package app.ui.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.SettingsActivity;

import app.util.PreferenceStore;

public class SettingsAdsFreeListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsAdsFreeListener(SettingsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only hands the settings activity to PreferenceStore.goAdsFree. Nothing is read here.
        PreferenceStore.goAdsFree(activity);
    }
}
