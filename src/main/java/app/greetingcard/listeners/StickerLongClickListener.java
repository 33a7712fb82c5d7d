/*
 * On long press, selects a sticker image after setting the image tools with false, where
 * MainPictureLongClickListener passes true.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;
import com.jalsanix.base_library.view.ImageViewSyntaxia;

public class StickerLongClickListener implements View.OnLongClickListener {
    public final GreetingCardActivity activity;
    public StickerLongClickListener(GreetingCardActivity activity){
        this.activity = activity;
    }
    @Override
    public boolean onLongClick(View v) {
        // Shows the picture zoom tools before selecting the image.
        GreetingCardActivity.setImageViewToolsVisible(activity, false);
        // The view must be an ImageViewSyntaxia, or this cast throws.
        activity.setupPictureSelection((ImageViewSyntaxia) v, true);
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
