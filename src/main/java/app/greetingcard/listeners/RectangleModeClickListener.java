package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

/**
 * Click handler that passes the rectangle mode key and its border drawable to
 * GreetingCardActivity.setShapesMode.
 */
public class RectangleModeClickListener implements View.OnClickListener {

    public final GreetingCardActivity activity;

    public RectangleModeClickListener(GreetingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GreetingCardActivity.setShapesMode(activity,
                "drawingModeRectangle", R.drawable.border_shape_rectangle);
    }
}
