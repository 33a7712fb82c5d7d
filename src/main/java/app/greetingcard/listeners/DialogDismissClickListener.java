/*
 * Click handler that dismisses the dialog supplied at construction whenever the view it is
 * attached to is clicked.
 */
package app.greetingcard.listeners;

import android.app.Dialog;
import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class DialogDismissClickListener implements View.OnClickListener {
    private final GreetingCardActivity activity;
    private final Dialog dialog;

    public DialogDismissClickListener(GreetingCardActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing removes the dialog from the screen, and any dismiss listener set on the
        // dialog then runs.
        dialog.dismiss();
    }
}
