package app.ui.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.SettingsActivity;

public class SettingsResetAdsListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsResetAdsListener(SettingsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A tap only shows the consent form again through the activity's adsResetHelper.
        activity.adsResetHelper.showConsentForm(activity);
    }
}
