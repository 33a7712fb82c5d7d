/*
 * Passes a click to the back-press handling of the background list activity, so a view can act as
 * that screen's back button.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.ListCardBackgroundActivity;

public class ListBackgroundBackListener implements View.OnClickListener {
    public final ListCardBackgroundActivity backgroundActivity;
    public ListBackgroundBackListener(ListCardBackgroundActivity backgroundActivity){
        this.backgroundActivity = backgroundActivity;
    }
    @Override
    public void onClick(View v) {
        backgroundActivity.onBackPressed();
    }
}
