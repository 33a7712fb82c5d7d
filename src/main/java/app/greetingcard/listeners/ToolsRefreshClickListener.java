/*
 * On click, only calls hideToolbars on the activity. It does not apply the brush settings again.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class ToolsRefreshClickListener implements View.OnClickListener {
    public final GreetingCardActivity activity;
    public ToolsRefreshClickListener(GreetingCardActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.hideToolbars();
    }
}
