/*
 * Dialog button handler for the sketch view with an empty onClick; the stored activity reference
 * is never read.
 */
package app.sketch.listeners;

import android.content.DialogInterface;

import com.jalsanix.artist_greeting_card.ui.sketch.SketchViewActivity;

public class PrintSketchCancelListener implements DialogInterface.OnClickListener {

    public final SketchViewActivity activity;

    public PrintSketchCancelListener(SketchViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
