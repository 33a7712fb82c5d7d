/*
 * Click handler that puts the screen into the pan tool mode by passing the mode key, the pan icon
 * and a true flag to the activity's shared screen-mode setter.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class PanToolClickListener implements View.OnClickListener {
    private final GreetingCardActivity activity;

    public PanToolClickListener(GreetingCardActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        GreetingCardActivity.setScreenMode(activity, "screenPanTool", R.drawable.ic_round_pan_tool_36, true);
    }
}
