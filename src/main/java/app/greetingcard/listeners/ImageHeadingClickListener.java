package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class ImageHeadingClickListener implements View.OnClickListener{
    private final GreetingCardActivity activity;

    public ImageHeadingClickListener(GreetingCardActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        // The picture zoom tools show before the picture's border is cleared; a null image view is
        // skipped.
        GreetingCardActivity.setImageViewToolsVisible(activity, false);
        //clear image view
        if (activity.currentPictureView != null) {
            activity.currentPictureView.setBackgroundDrawable(null);
        }
    }
}
