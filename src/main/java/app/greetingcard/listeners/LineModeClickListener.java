/*
 * On click, switches the shape tool to straight lines by passing the mode key "drawingModeLine"
 * and the line border drawable to setShapesMode.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class LineModeClickListener implements View.OnClickListener {
    public final GreetingCardActivity activity;
    public LineModeClickListener(GreetingCardActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        GreetingCardActivity.setShapesMode(activity, "drawingModeLine", R.drawable.border_shape_line);
    }
}
