/*
 * Dialog button handler that exits the app. It first resets the sketch state through the activity,
 * then finishes the activity and the activities below it in the task that share its affinity.
 */
package app.greetingcard.listeners;

import android.content.DialogInterface;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class ExitAppDialogListener implements DialogInterface.OnClickListener{
    private final GreetingCardActivity activity;

    public ExitAppDialogListener(GreetingCardActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        GreetingCardActivity.resetSketchStateFromActivity(activity);
        activity.finishAffinity();
    }
}
