/*
 * Zoom-out button handler that switches the screen into zoom-out mode. While the canvas zoom is
 * above 1, it steps the canvas out and redraws it, and does the same for the top view while its
 * zoom is above 1.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class ZoomOutClickListener implements View.OnClickListener {
    private final GreetingCardActivity activity;

    public ZoomOutClickListener(GreetingCardActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        GreetingCardActivity.setScreenMode(activity, "screenZoomOut", R.drawable.a_i_zoom_out_36, false);
        // With a zoom of exactly 1, neither view changes; the top view is checked only when the
        // canvas itself stepped.
        if (activity.greetingCardCanvas.scaleListener.zoom > 1) {
            activity.greetingCardCanvas.scaleListener.zoomOut();
            activity.greetingCardCanvas.invalidate();

            if (activity.greetingCardCanvas.topView.zoomListener.zoom > 1) {
                activity.greetingCardCanvas.topView.zoomListener.zoomOut();
                activity.greetingCardCanvas.topView.invalidate();
            }
        }
    }
}
