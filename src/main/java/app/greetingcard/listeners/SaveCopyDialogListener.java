package app.greetingcard.listeners;

import android.content.DialogInterface;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class SaveCopyDialogListener implements DialogInterface.OnClickListener {

    public final GreetingCardActivity activity;

    public SaveCopyDialogListener(GreetingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Passes false to saveSketch, so a new file is written, unlike SaveEditDialogListener;
        // which button it was is ignored.
        GreetingCardActivity.saveSketch(activity, false);
    }
}
