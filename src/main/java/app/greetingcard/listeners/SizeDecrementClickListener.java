/*
 * Applies one zoomIn step to the activity's sketch image on each click while its zoom is at or
 * above the minimum. It then redraws the image and, when a size label was supplied, shows the new
 * width.
 */
package app.greetingcard.listeners;

import android.view.View;
import android.widget.TextView;

import app.gesture.ZoomGestureListener;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;
import com.jalsanix.base_library.view.ImageViewSyntaxia;

public class SizeDecrementClickListener implements View.OnClickListener {
    private final GreetingCardActivity activity;
    private final TextView sizeLabel;

    public SizeDecrementClickListener(GreetingCardActivity activity, TextView sizeLabel) {
        this.activity = activity;
        this.sizeLabel = sizeLabel;
    }

    @Override
    public void onClick(View v) {
        ImageViewSyntaxia sketchImage = activity.bitmapToDrawView;
        ZoomGestureListener zoomListener = sketchImage.zoomListener;
        if (zoomListener.zoom >= zoomListener.minZoom) {
            zoomListener.zoomIn();
            sketchImage.invalidate();
            // The label is optional; a null label skips the text update, but the zoom still
            // changes.
            if (sizeLabel != null) {
                sizeLabel.setText(sketchImage.currentWidthDp() + " x " + sketchImage.currentWidthDp());
            }
        }
    }
}
