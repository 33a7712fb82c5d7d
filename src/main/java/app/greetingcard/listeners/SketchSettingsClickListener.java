package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class SketchSettingsClickListener implements View.OnClickListener {
    public final GreetingCardActivity activity;

    public SketchSettingsClickListener(GreetingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same steps as the heading listeners: open the sketch settings, then close every panel.
        GreetingCardActivity.showSketchSettingsDialog(activity);
        activity.hideToolbars();
    }
}
