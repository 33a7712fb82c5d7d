/*
 * Dialog button handler with an empty onClick, so the selection and the sketch list stay as they
 * were.
 */
package app.sketch.listeners;

import android.content.DialogInterface;

import com.jalsanix.artist_greeting_card.ui.sketch.SketchListActivity;

public class DeleteSelectedCancelListener implements DialogInterface.OnClickListener {

    public final SketchListActivity activity;

    public DeleteSelectedCancelListener(SketchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
