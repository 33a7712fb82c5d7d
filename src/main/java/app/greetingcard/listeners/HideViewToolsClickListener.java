/*
 * Closes the view tools panel and turns sketching back on, clearing the temporary block that the
 * panel toggles set when they open a panel.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class HideViewToolsClickListener implements View.OnClickListener {
    public final GreetingCardActivity activity;
    public HideViewToolsClickListener(GreetingCardActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.toolbarViewContainer.setVisibility(View.GONE);
        activity.greetingCardCanvas.setDisableSketchingTemporarily(false);
    }
}
