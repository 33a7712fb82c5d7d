package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class BrushHeadingClickListener implements View.OnClickListener {

    public final GreetingCardActivity activity;

    public BrushHeadingClickListener(GreetingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The sketch settings open before the panels close; the clicked view is not used.
        GreetingCardActivity.showSketchSettingsDialog(activity);
        activity.hideToolbars();
    }
}
