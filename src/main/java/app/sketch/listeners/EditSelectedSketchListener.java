package app.sketch.listeners;

import android.content.DialogInterface;

import com.jalsanix.artist_greeting_card.ui.sketch.SketchListActivity;

public class EditSelectedSketchListener implements DialogInterface.OnClickListener {

    public final SketchListActivity activity;

    public EditSelectedSketchListener(SketchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Opens the editor for any button, since which is not read.
        SketchListActivity.openSketchForEditing(activity);
    }
}
