/*
 * Click handler that switches the activity's shape drawing to the oval mode by handing the mode
 * key and the oval border drawable to the activity's shared mode setter.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class DrawingModeOvalClickListener implements View.OnClickListener {
    private final GreetingCardActivity activity;

    public DrawingModeOvalClickListener(GreetingCardActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        GreetingCardActivity.setShapesMode(activity, "drawingModeOval", R.drawable.border_shape_oval);
    }
}
