/*
 * Sends a click on the FAQ screen's back control to the activity's onBackPressed, matching the
 * system back key.
 */
package app.ui.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.FAQsActivity;

public class FaqBackListener implements View.OnClickListener {
    public final FAQsActivity activity;

    public FaqBackListener(FAQsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
