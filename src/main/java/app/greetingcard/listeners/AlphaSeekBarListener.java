/*
 * Keeps a seek bar, a number label, a preview image and the card brush in step. Each move of the
 * bar updates the label and, through the activity, the preview's alpha. Letting go of the bar
 * stores the value as the brush alpha and makes the canvas apply it.
 */
package app.greetingcard.listeners;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final TextView textView;
    public final GreetingCardActivity activity;
    public final ImageView imageView;
    /**
     * Holds the last value the bar reported. It starts at 0 and is read again when tracking stops,
     * so the label and brush show the final position.
     */
    public int progress;
    public AlphaSeekBarListener(GreetingCardActivity activity, TextView textView, ImageView imageView){
        this.activity = activity;
        this.textView = textView;
        this.imageView = imageView;
        progress = 0;
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int newProgress, boolean fromUser) {
        progress = newProgress;
        textView.setText(String.valueOf(progress));
        GreetingCardActivity.setViewAlpha(activity, imageView, progress);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        textView.setText(String.valueOf(progress));
        GreetingCardActivity.setBrushAlpha(activity, progress);
        // Map the 0..255 progress onto the view's 0..1 alpha
        imageView.setAlpha(progress / 255.0F);
        // This runs after setBrushAlpha, so the canvas applies the value that was just stored.
        activity.greetingCardCanvas.applyBrushAlpha();
    }
}
