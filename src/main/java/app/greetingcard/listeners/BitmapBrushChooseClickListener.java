package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class BitmapBrushChooseClickListener implements View.OnClickListener {
    private final GreetingCardActivity activity;

    public BitmapBrushChooseClickListener(GreetingCardActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        // Without storage permission, the action is kept as pending and permission is requested;
        // otherwise the image selector opens.
        if (!GreetingCardActivity.checkStoragePermissions(activity)) {
            activity.pendingAction = "showDialogBitmapSettings";
            activity.requestStoragePermissions();
        } else {
            activity.openDocumentPicker(null);
        }
    }
}
