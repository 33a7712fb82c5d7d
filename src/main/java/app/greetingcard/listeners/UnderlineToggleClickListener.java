/*
 * Toggles underline on the selected text box when its button is clicked. It flips the text view's
 * underlined flag, swaps the button background to show the new state, saves that state in
 * preferences and rebuilds the styled text.
 */
package app.greetingcard.listeners;

import app.util.PreferenceStore;
import android.view.View;
import android.widget.TextView;

import app.ads2.ScreenLayout;

import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class UnderlineToggleClickListener implements View.OnClickListener {
    public final GreetingCardActivity activity;
    public final TextView textView;

    public UnderlineToggleClickListener(GreetingCardActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        boolean isUnderlined;
        // The new state is the opposite of the current one: an underlined box becomes plain and
        // the button gets the bordered background, while a plain box becomes underlined and the
        // button gets the variant with a background.
        if (activity.currentTextView.underlined) {
            isUnderlined = false;
            textView.setBackground(activity.getResources().getDrawable(R.drawable.border_radius_5_bordered_light));
        } else {
            isUnderlined = true;
            textView.setBackground(activity.getResources().getDrawable(R.drawable.border_radius_5_bordered_light_with_bg));
        }

        PreferenceStore.putBoolean(activity.getApplicationContext(), "current_TEXT_UNDERLINE", isUnderlined);
        activity.currentTextView.setUnderlined(isUnderlined);
        // The flag is set before the styled text is rebuilt from the text view, so the rebuilt
        // text reflects the new state.
        activity.currentTextView.setText(ScreenLayout.buildStyledText(activity.currentTextView));
    }
}
