/*
 * Closes the sketch preview by hiding its container and switching sketching back on, the same two
 * steps DiscardPreviewClickListener takes.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class ClosePreviewClickListener implements View.OnClickListener{
    private final GreetingCardActivity activity;

    public ClosePreviewClickListener(GreetingCardActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        activity.currentSketchContainer.setVisibility(View.GONE);
        // Clears the temporary sketching block so drawing works again once the preview is gone.
        activity.greetingCardCanvas.setDisableSketchingTemporarily(false);
    }
}
