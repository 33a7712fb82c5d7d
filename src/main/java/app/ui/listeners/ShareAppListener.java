/*
 * Shares a message with this app's store link through the system chooser, first saving a
 * preference value.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalsanix.artist_greeting_card.ui.SettingsActivity;

import app.ads.AdFreeStore;
import app.resources.StringResources;
import app.ui.user.UserHelper;
import app.util.PreferenceStore;

public class ShareAppListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public ShareAppListener(SettingsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Context applicationContext = activity.getApplicationContext();
        String shareText = applicationContext.getString(StringResources.share_this_app_text);
        String storeLink = applicationContext.getString(StringResources.google_play_store_api) + applicationContext.getPackageName();
        // Only "amazonAppStore" switches to the other store base; any other value keeps the first
        // link.
        if (UserHelper.appStore.equals("amazonAppStore"))
            storeLink = applicationContext.getString(StringResources.amazon_store_api) + applicationContext.getPackageName();

        // Stores AdFreeStore.adsServedKey under "pageToGoToAfterGame" before the chooser opens.
        PreferenceStore.putString(activity.getApplicationContext(), "pageToGoToAfterGame", AdFreeStore.adsServedKey);
        String message = shareText + " " + storeLink;
        // Sends the share text, a space, then the link as EXTRA_TEXT in an ACTION_SEND intent,
        // with the chooser title taken from a string resource.
        activity.startActivity(Intent.createChooser(new Intent().setAction(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_TEXT, message).setType("text/html charset=utf-8"),
                activity.getString(StringResources.intent_send_sketch_title)));
    }
}
