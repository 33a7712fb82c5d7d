package app.ui.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.SettingsActivity;

import b.b.b.a.d.q.d;

public class SettingsActionListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsActionListener(SettingsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only hands the settings activity to d.F. Nothing is read here.
        d.F(activity);
    }
}
