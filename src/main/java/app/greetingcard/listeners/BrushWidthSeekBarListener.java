/*
 * Drives the brush width from a seek bar. The label follows every step, but the width is set and
 * the canvas shadow reapplied only when the touch ends, using the last stored progress.
 */
package app.greetingcard.listeners;

import android.widget.SeekBar;
import android.widget.TextView;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class BrushWidthSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final TextView textView;
    public final GreetingCardActivity activity;
    /**
     * This is the last value seen in onProgressChanged. It starts at 0, so releasing without any
     * change sets width 0.
     */
    public int progress;
    public BrushWidthSeekBarListener(GreetingCardActivity activity, TextView textView){
        this.activity = activity;
        this.textView = textView;
        progress = 0;
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int newProgress, boolean fromUser) {
        progress = newProgress;
        textView.setText(String.valueOf(progress));
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        textView.setText(String.valueOf(progress));
        GreetingCardActivity.setStrokeWidth(activity, progress);
        activity.greetingCardCanvas.applyShadow();
    }
}
