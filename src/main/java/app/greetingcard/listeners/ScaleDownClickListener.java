/*
 * Shrinks the selected picture by one step of its minimum size on each click.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class ScaleDownClickListener implements View.OnClickListener {
    public final GreetingCardActivity activity;

    public ScaleDownClickListener(GreetingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Scaling happens only while the width is above eight minimum steps and not above the
        // default width. For example, with min 10 and default 200, a width of 90 shrinks to 80,
        // and 80 then stays. Height drops by its own minimum.
        if(activity.currentPictureView.getImageCurrentWidth() > (activity.currentPictureView.getImageMinWidth() * 8.0F) && activity.currentPictureView.getImageCurrentWidth() <= activity.currentPictureView.getImageDefaultWidth()){
            activity.imageCurrentWidth = activity.currentPictureView.getImageCurrentWidth() - activity.currentPictureView.getImageMinWidth();
            activity.imageCurrentHeight = activity.currentPictureView.getImageCurrentHeight() - activity.currentPictureView.getImageMinHeight();
            GreetingCardActivity.updatePictureSize(activity, false);
        }
    }
}
