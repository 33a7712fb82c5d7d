package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;
import com.jalsanix.base_library.view.ImageViewSyntaxia;

public class MainPictureLongClickListener implements View.OnLongClickListener {
    public final GreetingCardActivity activity;
    public MainPictureLongClickListener(GreetingCardActivity activity){
        this.activity = activity;
    }
    @Override
    public boolean onLongClick(View v) {
        // Same as StickerLongClickListener except the template tools show before selection; false
        // leaves the press unconsumed.
        GreetingCardActivity.setImageViewToolsVisible(activity, true);
        activity.setupPictureSelection((ImageViewSyntaxia) v, true);
        return false;
    }
}
