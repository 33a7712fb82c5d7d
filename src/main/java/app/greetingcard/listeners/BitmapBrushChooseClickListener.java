package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class BitmapBrushChooseClickListener implements View.OnClickListener {
    private final GreetingCardActivity activity;

    public BitmapBrushChooseClickListener(GreetingCardActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        // With no image selected, the settings action is queued as pending and the leave dialog is
        // shown. Otherwise the image selector opens.
        if (!GreetingCardActivity.checkStoragePermissions(activity)) {
            activity.pendingAction = "showDialogBitmapSettings";
            activity.requestStoragePermissions();
        } else {
            activity.openDocumentPicker(null);
        }
    }
}
