/*
 * Makes a color picked in the picker the background of the list's items. The selected color is
 * written into the adapter's backgroundColor, and notifyDataSetChanged makes the visible items
 * bind again with it. Live color, alpha and hex updates are ignored.
 */
package app.greetingcard.listeners;

import app.colorpicker.dialog.ColorPickerDialog;

import com.jalsanix.artist_greeting_card.ui.greeting_card.ListCardBackgroundActivity;

public class ListBackgroundColorListener implements ColorPickerDialog.ColorPickerListener{
    public final ListCardBackgroundActivity backgroundActivity;

    public ListBackgroundColorListener(ListCardBackgroundActivity backgroundActivity){
        this.backgroundActivity = backgroundActivity;
    }

    @Override
    public void onColorSelected(int color) {
        backgroundActivity.adapter.backgroundColor = color;
        backgroundActivity.adapter.notifyDataSetChanged();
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
