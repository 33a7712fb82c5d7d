/*
 * Switches the greeting card screen to the eraser through the activity's static method and keeps
 * no state except the activity reference.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

/**
 * Every click goes to GreetingCardActivity.setEraserMode; the clicked view is ignored.
 */
public class EraserClickListener implements View.OnClickListener {

    public final GreetingCardActivity activity;

    public EraserClickListener(GreetingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GreetingCardActivity.setEraserMode(activity);
    }

}
