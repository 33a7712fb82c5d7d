/*
 * Click handler that forwards every click to the activity's chooser; the clicked view is ignored,
 * and the activity it acts on is fixed at construction.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class ImageChooserClickListener implements View.OnClickListener {
    public final GreetingCardActivity activity;
    public ImageChooserClickListener(GreetingCardActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Image chooser: false and an empty string, unlike NewPageWithoutSavingListener's true.
        activity.showImageOrNewPageChooser(false, "");
    }
}
