/*
 * A dialog button handler that does nothing itself. Pressing the button only closes the dialog, as
 * AlertDialog buttons do by default.
 */
package app.greetingcard.listeners;

import android.content.DialogInterface;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public final GreetingCardActivity activity;
    public CancelDialogListener(GreetingCardActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
