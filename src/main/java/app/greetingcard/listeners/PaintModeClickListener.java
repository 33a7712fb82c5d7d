/*
 * On click, puts the brush in paint mode by passing the key "drawingModePaint" and the brush icon
 * to setBrushMode.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class PaintModeClickListener implements View.OnClickListener {
    public final GreetingCardActivity activity;
    public PaintModeClickListener(GreetingCardActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        GreetingCardActivity.setBrushMode(activity, "drawingModePaint", R.drawable.a_i_brush_36);
    }
}
