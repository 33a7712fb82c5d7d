/*
 * Applies the picked font colour. On selection, the colour is set as the text colour and also
 * tints the given image view's background. Live changes, alpha and hex edits do nothing.
 */
package app.greetingcard.listeners;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import app.colorpicker.dialog.ColorPickerDialog;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class TextColorListener implements ColorPickerDialog.ColorPickerListener {
    public final GreetingCardActivity activity;
    public final ImageView imageView;

    public TextColorListener(GreetingCardActivity activity, ImageView imageView){
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onColorSelected(int color) {
        GreetingCardActivity.setTextColor(activity, color);
        // ColorStateList.valueOf gives one colour for every state, so the tint stays the same
        // whether the view is pressed or disabled.
        imageView.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    @Override
    public void onColorChanged(int color) {

    }

    @Override
    public void onAlphaChanged(int alpha) {

    }

    @Override
    public void onHexChanged(String hex) {

    }
}
