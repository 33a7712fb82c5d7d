/*
 * Builds a store page link for this app and opens it with PreferenceStore.openLink, choosing the
 * store base from UserHelper.appStore.
 */
package app.ui.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.artist_greeting_card.ui.AboutActivity;

import app.ui.user.UserHelper;
import app.util.PreferenceStore;

public class RateAppListener implements View.OnClickListener {
    public final AboutActivity activity;

    public RateAppListener(AboutActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        String appStore = UserHelper.appStore;
        // The link is a base string plus the package name; only an appStore of "amazonAppStore"
        // swaps in the amazon_store_api base, and every other value keeps this one.
        String actualLink = activity.getString(R.string.google_play_store_api) + activity.getApplication().getPackageName();
        if(appStore.equals("amazonAppStore"))
            actualLink = activity.getString(R.string.amazon_store_api) + activity.getApplication().getPackageName();

        PreferenceStore.openLink(activity, actualLink);
    }
}
