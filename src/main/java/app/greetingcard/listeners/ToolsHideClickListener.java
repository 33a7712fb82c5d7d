/*
 * On click, closes the greeting-card activity's toolbars through hideToolbars and does nothing
 * else.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class ToolsHideClickListener implements View.OnClickListener {
    public final GreetingCardActivity activity;
    public ToolsHideClickListener(GreetingCardActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.hideToolbars();
    }
}
