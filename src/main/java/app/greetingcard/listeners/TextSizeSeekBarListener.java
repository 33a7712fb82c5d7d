package app.greetingcard.listeners;

import android.widget.SeekBar;
import android.widget.TextView;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class TextSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final GreetingCardActivity activity;
    private final TextView valueView;
    /**
     * The last progress reported by the seek bar; it is 0 until the first change.
     */
    private int progress;

    public TextSizeSeekBarListener(GreetingCardActivity activity, TextView valueView) {
        this.activity = activity;
        this.valueView = valueView;
        this.progress = 0;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every change, whether from the user or from code, updates the label. The text size is
        // applied only on release, so it is set once per drag.
        this.progress = progress;
        valueView.setText(String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        valueView.setText(String.valueOf(progress));
        GreetingCardActivity.setTextSize(activity, progress);
    }
}
