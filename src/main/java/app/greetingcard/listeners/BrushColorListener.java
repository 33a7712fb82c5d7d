/*
 * Forwards colour picker events to the activity's brush settings: a selected colour becomes the
 * brush colour, and each alpha change sets the brush alpha at once. Live colour changes and hex
 * edits are ignored, so only the final pick changes the colour.
 */
package app.greetingcard.listeners;

import app.colorpicker.dialog.ColorPickerDialog;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class BrushColorListener implements ColorPickerDialog.ColorPickerListener {

    public final GreetingCardActivity activity;

    public BrushColorListener(GreetingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(int newColor) {

    }

    @Override
    public void onColorSelected(int newColor) {
        GreetingCardActivity.setBrushColor(activity, newColor);
    }

    @Override
    public void onAlphaChanged(int newAlpha) {
        GreetingCardActivity.setBrushAlpha(activity, newAlpha);
    }

    @Override
    public void onHexChanged(String newHex) {

    }
}
