/*
 * Click handler that switches the activity's shape drawing to the arc mode by passing the mode key
 * and the arc icon to the activity's shared mode setter.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class DrawingModeArcClickListener implements View.OnClickListener {
    private final GreetingCardActivity activity;

    public DrawingModeArcClickListener(GreetingCardActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        GreetingCardActivity.setShapesMode(activity, "drawingModeArc", R.drawable.a_i_arc_36);
    }
}
