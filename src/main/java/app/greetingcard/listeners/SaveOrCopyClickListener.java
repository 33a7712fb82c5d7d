package app.greetingcard.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

/**
 * Handles the save button. A card opened for editing or saved before gets a three-way dialog,
 * so it can be saved as a copy or over the edit.
 */
public class SaveOrCopyClickListener implements View.OnClickListener {
    public final GreetingCardActivity activity;
    public SaveOrCopyClickListener(GreetingCardActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Nothing saved yet: save directly, otherwise ask whether to save a copy or the edit
        if(activity.sketchImageUri.trim().isEmpty() && activity.greetingCardCanvas.getCurrentImagePath().trim().isEmpty())
            GreetingCardActivity.saveSketch(activity, false);
        else{
            // Cancel is the neutral button and its listener does nothing, so dismissing saves
            // nothing.
            new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.dialog_negative_btn_save_new_or_copy_message))
                    .setTitle(activity.getString(R.string.dialog_negative_btn_save_new_or_copy_title))
                    .setNeutralButton(activity.getString(R.string.action_cancel), new CancelDialogListener(activity))
                    .setPositiveButton(activity.getString(R.string.dialog_negative_btn_save_copy), new SaveCopyDialogListener(activity))
                    .setNegativeButton(activity.getString(R.string.dialog_negative_btn_save_edit), new SaveEditDialogListener(activity))
                    .show();
        }
    }
}
