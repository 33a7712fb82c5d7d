package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class OpenSketchSettingsClickListener implements View.OnClickListener {
    public final GreetingCardActivity activity;
    public OpenSketchSettingsClickListener(GreetingCardActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Opens the sketch settings, then hides tools; ColorHeadingClickListener makes the same
        // calls in this order.
        GreetingCardActivity.showSketchSettingsDialog(activity);
        activity.hideToolbars();
    }
}
