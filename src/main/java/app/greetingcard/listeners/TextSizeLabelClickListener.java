/*
 * Flips the text size panel's visibility on a click of its label, as the size button does.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class TextSizeLabelClickListener implements View.OnClickListener {
    public final GreetingCardActivity activity;

    public TextSizeLabelClickListener(GreetingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The visibility is read once before the flip; any state other than GONE closes the panel.
        int visibility = activity.textSizeContainer.getVisibility();

        activity.textSizeContainer.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
    }
}
