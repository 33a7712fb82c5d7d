/*
 * Resets the selected picture to its default size when clicked, by copying the picture view's
 * default width and height into the activity's current size fields and then applying them.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class DefaultSizeClickListener implements View.OnClickListener {
    public final GreetingCardActivity activity;

    public DefaultSizeClickListener(GreetingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.imageCurrentWidth = activity.currentPictureView.getImageDefaultWidth();
        activity.imageCurrentHeight = activity.currentPictureView.getImageDefaultHeight();
        // The size fields are set before this call, which receives only the activity and a flag,
        // not the new dimensions.
        GreetingCardActivity.updatePictureSize(activity, true);
    }
}
