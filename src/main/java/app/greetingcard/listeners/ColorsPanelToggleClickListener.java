/*
 * Toggles the sketch colour panel; unlike BrushPanelToggleClickListener, it leaves the decision to
 * show or hide to the activity's static method.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class ColorsPanelToggleClickListener implements View.OnClickListener {
    public final GreetingCardActivity activity;

    public ColorsPanelToggleClickListener(GreetingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every click goes to GreetingCardActivity.toggleSketchColorPanel; the clicked view is
        // ignored.
        GreetingCardActivity.toggleSketchColorPanel(activity);
    }
}
