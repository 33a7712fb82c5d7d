package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import com.jalsanix.artist_greeting_card.ui.FeedbackActivity;
import com.jalsanix.artist_greeting_card.ui.SettingsActivity;

import app.util.PreferenceStore;

public class SettingsFeedbackListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsFeedbackListener(SettingsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes the feedback activity class and an empty Bundle to PreferenceStore.openActivity, so no extras are supplied
        // here.
        PreferenceStore.openActivity(activity, FeedbackActivity.class, new Bundle());
    }
}
