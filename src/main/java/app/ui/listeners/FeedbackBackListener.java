/*
 * Sends a click on the feedback screen's back control to the activity's onBackPressed, matching
 * the system back key.
 */
package app.ui.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.FeedbackActivity;

public class FeedbackBackListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackBackListener(FeedbackActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
