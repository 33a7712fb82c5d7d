/*
 * On click, switches the shape tool to circles by passing the mode key "drawingModeCircle" and the
 * circle border drawable to setShapesMode.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class CircleModeClickListener implements View.OnClickListener {
    public final GreetingCardActivity activity;
    public CircleModeClickListener(GreetingCardActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        GreetingCardActivity.setShapesMode(activity, "drawingModeCircle", R.drawable.border_shape_circle);
    }
}
