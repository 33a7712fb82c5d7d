/*
 * Toggles the card activity's text editor panel on each click; opening it only shows the panel,
 * while closing it also hides the keyboard, unfocuses any current text box, restores that box's
 * bordered background and then resets the text box state.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class TextEditorToggleClickListener implements View.OnClickListener {

    public final GreetingCardActivity activity;

    public TextEditorToggleClickListener(GreetingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only GONE counts as closed, so a panel left INVISIBLE takes the closing branch.
        if (activity.textEditorContainer.getVisibility() == View.GONE) {
            activity.textEditorContainer.setVisibility(View.VISIBLE);
        } else {
            activity.textEditorContainer.setVisibility(View.GONE);
            activity.hideKeyboard();

            // With no current text box, the keyboard is still hidden and the state still reset.
            if(activity.currentTextView != null) {
                activity.currentTextView.clearFocus();
                activity.currentTextView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.border_radius_template_edittext_syntaxia));
            }

            activity.resetTextBoxState();
        }
    }
}
