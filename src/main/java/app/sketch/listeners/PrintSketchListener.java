/*
 * Dialog button handler that prints the viewed sketch by passing the activity, its sketchImageUri
 * and true to ImageFileUtil.printDrawingBitmap; which button was pressed is not read.
 */
package app.sketch.listeners;

import android.content.DialogInterface;

import app.ads2.ImageFileUtil;

import com.jalsanix.artist_greeting_card.ui.sketch.SketchViewActivity;

public class PrintSketchListener implements DialogInterface.OnClickListener {

    public final SketchViewActivity activity;

    public PrintSketchListener(SketchViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)  {
        // Reads activity.sketchImageUri at click time rather than at construction.
        ImageFileUtil.printDrawingBitmap( activity, activity.sketchImageUri, true );
    }
}
