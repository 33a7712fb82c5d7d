package app.greetingcard.listeners;

import android.content.DialogInterface;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class SaveBeforeNewPageListener implements DialogInterface.OnClickListener {
    private final GreetingCardActivity activity;

    public SaveBeforeNewPageListener(GreetingCardActivity activity) {this.activity = activity;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog choice 1 and the pending action are recorded before branching, so both paths
        // see them. Without storage permission, permission is asked for first.
        activity.pendingExitAction = 1;
        activity.pendingAction = "displaySketchImage";
        if (!activity.hasStoragePermissions()) {
            activity.requestStoragePermissions();
        } else {
            activity.showSavePreview();
        }
    }
}
