/*
 * Click handler that passes its stored activity to the greeting card screen's bitmap brush entry
 * point; the clicked view is not used.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class BitmapBrushClickListener implements View.OnClickListener {
    public final GreetingCardActivity activity;
    public BitmapBrushClickListener(GreetingCardActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Opens the bitmap brush dialog, then hides the tool panels.
        GreetingCardActivity.showBitmapDrawDialog(activity);
        activity.hideToolbars();
    }
}
