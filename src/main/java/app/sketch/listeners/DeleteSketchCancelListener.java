/*
 * Dialog button handler for the sketch view with an empty onClick, so the sketch and its
 * preferences stay untouched.
 */
package app.sketch.listeners;

import android.content.DialogInterface;

import com.jalsanix.artist_greeting_card.ui.sketch.SketchViewActivity;

public class DeleteSketchCancelListener implements DialogInterface.OnClickListener {

    public final SketchViewActivity activity;

    public DeleteSketchCancelListener(SketchViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
