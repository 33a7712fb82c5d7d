/*
 * Flips the italic style of the activity's currently selected text box when the italic button is
 * tapped. It reflects the new state in the button's background, saves it in preferences and
 * redraws the box's text.
 */
package app.greetingcard.listeners;

import android.view.View;
import android.widget.TextView;

import app.util.PreferenceStore;

import app.ads2.ScreenLayout;

import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class ItalicToggleClickListener implements View.OnClickListener {
    private final GreetingCardActivity activity;
    private final TextView italicButton;

    public ItalicToggleClickListener(GreetingCardActivity activity, TextView italicButton) {
        this.activity = activity;
        this.italicButton = italicButton;
    }

    @Override
    public void onClick(View v) {
        boolean italic;
        // Italic was on, so switch it off and show the plain bordered background; otherwise switch
        // it on and show the filled one.
        if (activity.currentTextView.italic) {
            italic = false;
            italicButton.setBackground(activity.getResources().getDrawable(R.drawable.border_radius_5_bordered_light));
        } else {
            italic = true;
            italicButton.setBackground(activity.getResources().getDrawable(R.drawable.border_radius_5_bordered_light_with_bg));
        }
        PreferenceStore.putBoolean(activity.getApplicationContext(), "current_TEXT_ITALIC", italic);
        activity.currentTextView.setItalic(italic);
        // Done after setItalic so the rebuilt styled text uses the new flag.
        activity.currentTextView.setText(ScreenLayout.buildStyledText(activity.currentTextView));
    }
}
