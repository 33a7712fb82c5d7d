/*
 * On click, closes the activity's toolbars and opens the color picker with the title for changing
 * the background.
 */
package app.greetingcard.listeners;

import android.view.View;

import app.colorpicker.dialog.ColorPickerDialog;

import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class BackgroundColorClickListener implements View.OnClickListener {
    public final GreetingCardActivity activity;
    public final ColorPickerDialog colorPicker;
    public BackgroundColorClickListener(GreetingCardActivity activity, ColorPickerDialog colorPicker){
        this.activity = activity;
        this.colorPicker = colorPicker;
    }
    @Override
    public void onClick(View v) {
        // The toolbars are hidden first, so they are already closed when the picker dialog
        // appears.
        activity.hideToolbars();
        colorPicker.showColorPickerDialog(activity, activity.getString(R.string.color_slider_dialog_title_change_bg), false, false, true);
    }
}
