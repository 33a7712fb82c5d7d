/*
 * Sends a click on the about screen's back control to the activity's onBackPressed, so it behaves
 * like the system back key.
 */
package app.ui.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.AboutActivity;

public class AboutBackListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutBackListener(AboutActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
