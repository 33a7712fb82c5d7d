package app.greetingcard.listeners;

import android.content.DialogInterface;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class SaveBeforeExitListener implements DialogInterface.OnClickListener{
    private final GreetingCardActivity activity;

    public SaveBeforeExitListener(GreetingCardActivity activity) {this.activity = activity;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Records dialog choice 2, so the app closes once the card is saved. Unlike choice 1, no
        // pending action is set.
        activity.pendingExitAction = 2;
        activity.showSavePreview();
    }
}
