package app.greetingcard.listeners;

import app.colorpicker.dialog.ColorPickerDialog.ColorPickerListener;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

/**
 * Only colour changes take effect. Each one sets the shadow colour and then reapplies the canvas
 * shadow. Selection, alpha and hex events are ignored.
 */
public class ShadowColorListener implements ColorPickerListener {
    private final GreetingCardActivity activity;

    public ShadowColorListener(GreetingCardActivity activity) {this.activity = activity;}

    @Override
    public void onColorSelected(int alpha) {

    }

    @Override
    public void onColorChanged(int color) {
        GreetingCardActivity.setShadowColor(activity, color);
        activity.greetingCardCanvas.applyShadow();
    }

    @Override
    public void onAlphaChanged(int alpha) {

    }

    @Override
    public void onHexChanged(String hexColor) {

    }
}
