package app.ui.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.SettingsActivity;

import app.util.PreferenceStore;

public class KeepScreenOnToggleListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public KeepScreenOnToggleListener(SettingsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Flips the current check state by hand. The new value is passed to PreferenceStore.putBoolean under the key
        // "keepScreenOn".
        boolean toggleState = !activity.keepScreenAwakeToggle.isChecked();

        activity.keepScreenAwakeToggle.setChecked(toggleState);

        PreferenceStore.putBoolean(activity.getApplicationContext(), "keepScreenOn", toggleState);
    }
}
