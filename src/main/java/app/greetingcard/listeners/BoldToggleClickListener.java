/*
 * Flips the bold style of the activity's currently selected text box when the bold button is
 * tapped. It shows the new state on the button's background, saves it in preferences and
 * re-renders the box's text.
 */
package app.greetingcard.listeners;

import android.view.View;
import android.widget.TextView;

import app.util.PreferenceStore;

import app.ads2.ScreenLayout;

import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class BoldToggleClickListener implements View.OnClickListener{
    private final GreetingCardActivity activity;
    private final TextView boldButton;

    public BoldToggleClickListener(GreetingCardActivity activity, TextView boldButton) {
        this.activity = activity;
        this.boldButton = boldButton;
    }

    @Override
    public void onClick(View v) {
        boolean bold;
        // Bold was on, so turn it off and show the plain bordered background; otherwise turn it on
        // and show the filled one.
        if (activity.currentTextView.bold) {
            bold = false;
            boldButton.setBackground(activity.getResources().getDrawable(R.drawable.border_radius_5_bordered_light));
        } else {
            bold = true;
            boldButton.setBackground(activity.getResources().getDrawable(R.drawable.border_radius_5_bordered_light_with_bg));
        }
        PreferenceStore.putBoolean(activity.getApplicationContext(), "current_TEXT_BOLD", bold);
        activity.currentTextView.setBold(bold);
        // Runs after setBold so the rebuilt styled text reflects the new flag.
        activity.currentTextView.setText(ScreenLayout.buildStyledText(activity.currentTextView));
    }
}
