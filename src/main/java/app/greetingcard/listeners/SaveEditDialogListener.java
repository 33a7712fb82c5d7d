package app.greetingcard.listeners;

import android.content.DialogInterface;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class SaveEditDialogListener implements DialogInterface.OnClickListener {

    public final GreetingCardActivity activity;

    public SaveEditDialogListener(GreetingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Passes true to saveSketch, so the saved file is overwritten; which button is ignored.
        GreetingCardActivity.saveSketch(activity, true);
    }
}
