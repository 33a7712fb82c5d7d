package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class HideBrushTypesClickListener implements View.OnClickListener {

    public final GreetingCardActivity activity;

    public HideBrushTypesClickListener(GreetingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Only the brush types panel is hidden; other panels and sketching stay as they are.
        activity.toolbarBrushTypesContainer.setVisibility(View.GONE);

    }
}
