/*
 * Shows or hides the activity's text size panel on each click of the size button.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class TextSizeButtonClickListener implements View.OnClickListener {
    public final GreetingCardActivity activity;

    public TextSizeButtonClickListener(GreetingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int visibility = activity.textSizeContainer.getVisibility();
        // Only GONE opens the panel, so from INVISIBLE one click gives GONE and a second gives
        // VISIBLE.
        activity.textSizeContainer.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
    }
}
