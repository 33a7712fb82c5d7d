/*
 * Click handler that switches three views given at construction, hiding the image and the text and
 * showing the layout. The activity is stored but not read by onClick.
 */
package app.greetingcard.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class ShadowLabelClickListener implements View.OnClickListener {
    public final GreetingCardActivity activity;
    public final ImageView imageView;
    public final LinearLayout layout;
    public final TextView textView;
    public ShadowLabelClickListener(GreetingCardActivity activity, ImageView imageView,
                            LinearLayout layout, TextView textView){
        this.activity = activity;
        this.imageView = imageView;
        this.layout = layout;
        this.textView = textView;
    }
    @Override
    public void onClick(View v) {
        // One-way switch: the image and text are hidden and the layout shown. Nothing here
        // switches back.
        imageView.setVisibility(View.GONE);
        // The layout is shown between the two hides; ShadowSwatchClickListener applies the same
        // three settings.
        layout.setVisibility(View.VISIBLE);
        textView.setVisibility(View.GONE);
    }
}
