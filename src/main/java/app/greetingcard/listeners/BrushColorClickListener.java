/*
 * Closes the tool panels, then opens the given colour picker with the title for changing the
 * sketch colour.
 */
package app.greetingcard.listeners;

import android.view.View;

import app.colorpicker.dialog.ColorPickerDialog;

import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class BrushColorClickListener implements View.OnClickListener {

    public final GreetingCardActivity activity;

    public final ColorPickerDialog colorDialog;

    public BrushColorClickListener(GreetingCardActivity activity, ColorPickerDialog colorDialog) {
        this.activity = activity;
        this.colorDialog = colorDialog;
    }

    @Override
    public void onClick(View v) {
        activity.hideToolbars();

        // The flags false, false, true are passed here, while TextColorClickListener passes false,
        // true, false for the font colour.
        colorDialog.showColorPickerDialog(
                activity,
                activity.getString(R.string.color_slider_dialog_title_change_sketch),
                false,
                false,
                true
        );
    }
}
