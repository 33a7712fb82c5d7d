package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class DiscardPreviewClickListener implements View.OnClickListener{
    private final GreetingCardActivity activity;

    public DiscardPreviewClickListener(GreetingCardActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        // Clears the stored canvas state, then redraws so the emptied canvas shows at once.
        activity.currentSketchContainer.setVisibility(View.GONE);
        activity.greetingCardCanvas.setDisableSketchingTemporarily(false);
    }
}
