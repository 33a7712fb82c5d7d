package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import com.jalsanix.artist_greeting_card.ui.FeedbackActivity;
import com.jalsanix.artist_greeting_card.ui.SettingsActivity;

import b.b.b.a.d.q.d;

public class SettingsFeedbackListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsFeedbackListener(SettingsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes the feedback activity class and an empty Bundle to d.D, so no extras are supplied
        // here.
        d.D(activity, FeedbackActivity.class, new Bundle());
    }
}
