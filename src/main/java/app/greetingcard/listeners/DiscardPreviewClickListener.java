/*
 * Takes the same two steps as ClosePreviewClickListener; nothing in this class saves or deletes
 * what the preview showed.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class DiscardPreviewClickListener implements View.OnClickListener{
    private final GreetingCardActivity activity;

    public DiscardPreviewClickListener(GreetingCardActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        // Hides the preview of the card unsaved and lets sketching resume.
        activity.currentSketchContainer.setVisibility(View.GONE);
        // Sketching is re-enabled only after the container is hidden, leaving the canvas usable
        // again.
        activity.greetingCardCanvas.setDisableSketchingTemporarily(false);
    }
}
