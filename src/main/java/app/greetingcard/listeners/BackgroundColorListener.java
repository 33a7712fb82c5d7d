/*
 * Makes a color picked in the picker the card background. The color is saved in preferences, then
 * read back into the background view. It is painted over that view's bitmap and canvas, copied
 * into the shared background picture, and passed to the drawing canvas. Only the final selection
 * does anything.
 */
package app.greetingcard.listeners;

import app.ads.AdFreeStore;
import app.colorpicker.dialog.ColorPickerDialog;
import app.model.ImageState;
import app.util.PreferenceStore;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;
import com.jalsanix.base_library.view.Canvas_SupportView_Syntaxia_Bg;

public class BackgroundColorListener implements ColorPickerDialog.ColorPickerListener{
    public final GreetingCardActivity activity;

    public BackgroundColorListener(GreetingCardActivity activity){
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int color) {
        activity.backgroundColor = color;
        PreferenceStore.putInt(activity.getApplicationContext(), "currentBackGroundColor", activity.backgroundColor);
        // Reload the stored color into the background view and repaint it
        Canvas_SupportView_Syntaxia_Bg backgroundView = activity.backgroundCanvas;
        // Reads back the key written just above. AdFreeStore.WHITE is the fallback when the key is
        // missing.
        int savedColor = backgroundView.backgroundColor = PreferenceStore.getInt(backgroundView.getContext(), "currentBackGroundColor", AdFreeStore.WHITE);
        backgroundView.bgBitmap.eraseColor(savedColor);
        backgroundView.bgCanvas.drawColor(backgroundView.backgroundColor);
        // The snapshot is taken after the bitmap is repainted, so ImageState holds the new color.
        ImageState.backgroundPictureBitmap = backgroundView.getBackgroundPicture();
        backgroundView.invalidate();
        activity.greetingCardCanvas.setCanvasBgColor(activity.backgroundColor);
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
