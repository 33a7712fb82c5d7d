/*
 * Dialog button handler whose click callback does nothing; it holds the activity passed in but
 * performs no action when the button is pressed.
 */
package app.greetingcard.listeners;

import android.content.DialogInterface;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class CancelDialogClickListener implements DialogInterface.OnClickListener{
    private final GreetingCardActivity activity;

    public CancelDialogClickListener(GreetingCardActivity activity) {this.activity = activity;}

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
