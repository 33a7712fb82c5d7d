package app.greetingcard.listeners;

import android.widget.SeekBar;
import android.widget.TextView;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class ShadowSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final TextView textView;
    public final GreetingCardActivity activity;
    public int progress;
    public ShadowSizeSeekBarListener(GreetingCardActivity activity, TextView textView){
        this.activity = activity;
        this.textView = textView;
        progress = 0;
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int newProgress, boolean fromUser) {
        // The label follows every step, but the shadow size is applied only when the touch ends.
        progress = newProgress;
        textView.setText(String.valueOf(progress));
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        textView.setText(String.valueOf(progress));
        // progress starts at 0, so releasing before any change sets shadow size 0.
        GreetingCardActivity.setShadowSize(activity, progress);
        activity.greetingCardCanvas.applyStrokeWidth();
    }
}
