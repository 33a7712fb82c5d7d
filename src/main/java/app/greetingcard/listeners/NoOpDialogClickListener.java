/*
 * Dialog button handler whose callback is empty, so pressing the button it is attached to triggers
 * no extra action; it keeps the activity it was given.
 */
package app.greetingcard.listeners;

import android.content.DialogInterface;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    private final GreetingCardActivity activity;

    public NoOpDialogClickListener(GreetingCardActivity activity) {this.activity = activity;}

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
