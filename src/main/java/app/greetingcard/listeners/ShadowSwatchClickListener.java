/*
 * Changes what the shadow swatch area shows when clicked: the given image view and text view are
 * hidden and the layout is shown. This listener never reverses the change, and the clicked view is
 * not used.
 */
package app.greetingcard.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class ShadowSwatchClickListener implements View.OnClickListener {

    public final TextView textView;
    public final LinearLayout layout;
    public final ImageView imageView;
    public final GreetingCardActivity activity;

    public ShadowSwatchClickListener(GreetingCardActivity activity, ImageView imageView, LinearLayout layout, TextView textView) {
        this.activity = activity;
        this.imageView = imageView;
        this.layout = layout;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        imageView.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);
        textView.setVisibility(View.GONE);
    }
}
