package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class ZoomToggleClickListener implements View.OnClickListener {
    public final GreetingCardActivity activity;
    public ZoomToggleClickListener(GreetingCardActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // Read before hideToolbars runs, since that call may change the tools view's visibility.
        boolean wereToolsGone = (activity.toolbarViewContainer.getVisibility() == View.GONE);
        activity.hideToolbars();
        if(wereToolsGone){
            activity.toolbarViewContainer.setVisibility(View.VISIBLE);
            // Sketching is paused while the zoom tools show; HideViewToolsClickListener turns it
            // back on.
            activity.greetingCardCanvas.setDisableSketchingTemporarily(true);
        }
        GreetingCardActivity.setScreenMode(activity, "screenZoomStart", R.drawable.a_i_zoom_36, false);
    }
}
