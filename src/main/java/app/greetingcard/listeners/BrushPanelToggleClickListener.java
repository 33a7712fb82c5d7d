package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class BrushPanelToggleClickListener implements View.OnClickListener {
    public final GreetingCardActivity activity;

    public BrushPanelToggleClickListener(GreetingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Visibility is read first because hideToolbars runs before the check. Only a panel that
        // was GONE reopens, with sketching disabled while it shows.
        int visibility = activity.toolbarBrushTypesContainer.getVisibility();

        activity.hideToolbars();

        if(visibility == View.GONE){
            activity.toolbarBrushTypesContainer.setVisibility(View.VISIBLE);
            activity.greetingCardCanvas.setDisableSketchingTemporarily(true);
        }

    }
}
