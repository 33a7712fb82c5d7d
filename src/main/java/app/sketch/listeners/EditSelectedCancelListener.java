/*
 * Dialog button handler with an empty onClick, so no editor opens and nothing else in the sketch
 * list changes.
 */
package app.sketch.listeners;

import android.content.DialogInterface;

import com.jalsanix.artist_greeting_card.ui.sketch.SketchListActivity;

public class EditSelectedCancelListener implements DialogInterface.OnClickListener {

    public final SketchListActivity activity;

    public EditSelectedCancelListener(SketchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
