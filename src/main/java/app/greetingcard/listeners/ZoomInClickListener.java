/*
 * Zoom-in button handler that first switches the screen into zoom-in mode, then steps the greeting
 * card canvas zoom in and redraws it. It also steps the overlay top view when that view's own zoom
 * is at least 1.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class ZoomInClickListener implements View.OnClickListener {
    private final GreetingCardActivity activity;

    public ZoomInClickListener(GreetingCardActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        GreetingCardActivity.setScreenMode(activity, "screenZoomIn", R.drawable.a_i_zoom_in_36, false);
        // Neither view is zoomed when the canvas zoom is below 1.
        if (activity.greetingCardCanvas.scaleListener.zoom >= 1) {
            activity.greetingCardCanvas.scaleListener.zoomIn();
            activity.greetingCardCanvas.invalidate();

            if (activity.greetingCardCanvas.topView.zoomListener.zoom >= 1) {
                activity.greetingCardCanvas.topView.zoomListener.zoomIn();
                activity.greetingCardCanvas.topView.invalidate();
            }
        }
    }
}
