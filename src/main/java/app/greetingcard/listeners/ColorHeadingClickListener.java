/*
 * Handler for the colour heading; it opens the same sketch settings dialog as
 * BrushHeadingClickListener, not a separate colour screen.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class ColorHeadingClickListener implements View.OnClickListener {
    public final GreetingCardActivity activity;
    public ColorHeadingClickListener(GreetingCardActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Opens the sketch settings, then hides tools, as OpenSketchSettingsClickListener does.
        GreetingCardActivity.showSketchSettingsDialog(activity);
        // Panels close after the dialog opens here, while BrushColorClickListener closes them
        // before opening its picker.
        activity.hideToolbars();
    }
}
