/*
 * On click, puts the brush in write mode by passing the key "drawingModeWrite" and the pencil icon
 * to setBrushMode.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class WriteModeClickListener implements View.OnClickListener {
    public final GreetingCardActivity activity;
    public WriteModeClickListener(GreetingCardActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        GreetingCardActivity.setBrushMode(activity, "drawingModeWrite", R.drawable.a_i_pencil_36);
    }
}
