/*
 * Zoom-reset handler that switches to the fit mode and returns both the greeting card canvas and
 * its top view to zoom 1.0. It also resets their pan and touch listeners and redraws each view.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class ZoomResetClickListener implements View.OnClickListener {
    private final GreetingCardActivity activity;

    public ZoomResetClickListener(GreetingCardActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        GreetingCardActivity.setScreenMode(activity, "screenZoomRESET", R.drawable.a_i_zoom_fit_36, true);
        // Zoom is written directly rather than stepped, so it returns to 1 from any level in one
        // tap.
        activity.greetingCardCanvas.scaleListener.zoom = 1.0f;
        activity.greetingCardCanvas.panListener.reset();
        activity.greetingCardCanvas.invalidate();
        activity.greetingCardCanvas.topView.zoomListener.zoom = 1.0f;
        activity.greetingCardCanvas.topView.touchListener.reset();
        activity.greetingCardCanvas.topView.invalidate();
    }
}
