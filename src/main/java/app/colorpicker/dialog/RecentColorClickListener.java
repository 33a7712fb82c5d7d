/*
 * Click handler for one recent-color swatch. It selects the swatch's stored ARGB value, stores it,
 * refreshes the recent set and dismisses the picker.
 */
package app.colorpicker.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.util.PreferenceStore;

public class RecentColorClickListener implements View.OnClickListener {
    public final int colorValue;
    public final Activity activity;
    public final Dialog dialog;
    public final ColorPickerDialog owner;

    public RecentColorClickListener(ColorPickerDialog owner, int colorValue, Activity activity, Dialog dialog) {
        this.owner = owner;
        this.colorValue = colorValue;
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Only onColorChanged and onColorSelected fire here, and only cSArgbLatestValue is stored; the
     * channel and hex keys keep their old values.
     */
    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onColorChanged(colorValue);
            owner.listener.onColorSelected(colorValue);
        }
        PreferenceStore.putInt(activity.getApplicationContext(), "cSArgbLatestValue", colorValue);
        ColorPickerDialog.saveRecentColor(owner, activity, colorValue);
        dialog.dismiss();
    }
}
