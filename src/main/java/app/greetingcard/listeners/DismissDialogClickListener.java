/*
 * Click handler that closes the dialog passed in at construction; the activity is also held as a
 * public field, but the click only dismisses the dialog.
 */
package app.greetingcard.listeners;

import android.app.Dialog;
import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class DismissDialogClickListener implements View.OnClickListener {
    public final GreetingCardActivity activity;
    public final Dialog dialog;

    public DismissDialogClickListener(GreetingCardActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
