/*
 * When the about screen's control is tapped, opens the privacy policy address through
 * PreferenceStore.openLink, reading the URL from the apps_privacy_policy_url string resource.
 */
package app.ui.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.artist_greeting_card.ui.AboutActivity;

import app.util.PreferenceStore;

public class PrivacyPolicyListener implements View.OnClickListener {
    public final AboutActivity activity;

    public PrivacyPolicyListener(AboutActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String privacyUrl = activity.getString(R.string.apps_privacy_policy_url);
        PreferenceStore.openLink(activity, privacyUrl);
    }
}
