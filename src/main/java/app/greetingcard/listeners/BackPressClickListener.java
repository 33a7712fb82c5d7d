/*
 * Passes a click to the activity's back-press handling, which is the same method the system back
 * key calls.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class BackPressClickListener implements View.OnClickListener {
    public final GreetingCardActivity activity;
    public BackPressClickListener(GreetingCardActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
