/*
 * Opens the colour picker for the font colour. The tool panels close, the text editor container is
 * shown again, and then the picker opens with the title for changing the font.
 */
package app.greetingcard.listeners;

import android.view.View;

import app.colorpicker.dialog.ColorPickerDialog;

import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class TextColorClickListener implements View.OnClickListener {
    public final ColorPickerDialog colorPicker;
    public final GreetingCardActivity activity;
    public TextColorClickListener(GreetingCardActivity activity, ColorPickerDialog colorPicker){
        this.activity = activity;
        this.colorPicker = colorPicker;
    }
    @Override
    public void onClick(View v) {
        activity.hideToolbars();
        activity.textEditorContainer.setVisibility(View.VISIBLE);
        // Passes false, true, false, where BrushColorClickListener passes false, false, true.
        colorPicker.showColorPickerDialog(activity, activity.getString(R.string.color_slider_dialog_title_change_font), false, true, false);
    }
}
