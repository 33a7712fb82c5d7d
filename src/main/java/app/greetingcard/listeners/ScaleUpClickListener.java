/*
 * Grows the activity's selected picture by one step per click while its width is below the default
 * width.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class ScaleUpClickListener implements View.OnClickListener{
    private final GreetingCardActivity activity;

    public ScaleUpClickListener(GreetingCardActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        final float currentWidth = activity.currentPictureView.getImageCurrentWidth();
        if (currentWidth < activity.currentPictureView.getImageDefaultWidth()) {
            // Each step adds the minimum size to the current one; for example, width 100 with
            // minimum 50 becomes 150. The new values sit in activity fields until
            // updatePictureSize applies them.
            activity.imageCurrentWidth = currentWidth + activity.currentPictureView.getImageMinWidth();
            final float currentHeight = activity.currentPictureView.getImageCurrentHeight();
            activity.imageCurrentHeight = currentHeight + activity.currentPictureView.getImageMinHeight();
            GreetingCardActivity.updatePictureSize(activity, false);
        }
    }
}
