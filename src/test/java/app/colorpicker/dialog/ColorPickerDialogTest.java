/*
 * Exercises the colour picker dialog through four openings of one picker instance, recording each
 * colour the listener receives. Sliders set the channels and apply hands the colour over. On
 * reopening, the applied colour must be the single recent colour. Copy puts the shown hex text on
 * the clipboard, and a real touch drag must move a slider. The later steps depend on what the
 * earlier openings left in the picker, so the order of the steps matters.
 */
package app.colorpicker.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.base_library.view.Touch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerDialogTest {

    @Test
    public void slidersSetTheColourApplyHandsItOverAndItCanBePickedAgainOrCopied() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Integer> selected = new ArrayList<>();
        ColorPickerDialog picker = new ColorPickerDialog();
        // Only onColorSelected records anything, so the list holds exactly the colours handed
        // over, in the order they arrived.
        picker.listener = new ColorPickerDialog.ColorPickerListener() {
            public void onAlphaChanged(int a) {}
            public void onColorChanged(int rgb) {}
            public void onHexChanged(String hex) {}
            public void onColorSelected(int newColor) { selected.add(newColor); }
        };

        // Red to 255, green and blue to 0 through the sliders, then apply.
        Dialog dialog = show(picker, activity);
        // Alpha is never touched, so the leading FF in the expected hex comes from the dialog's
        // starting alpha.
        slide(dialog, R.id.color_r, 255);
        slide(dialog, R.id.color_g, 0);
        slide(dialog, R.id.color_b, 0);
        assertEquals("#FFFF0000", ((TextView) dialog.findViewById(R.id.edt_indicator_hex)).getText().toString());
        dialog.findViewById(R.id.hex_color_apply_icon).performClick();
        // 0xFFFF0000 is alpha 255, red 255, green 0, blue 0, the same colour as the hex text
        // "#FFFF0000".
        assertEquals(0xFFFF0000, (int) selected.get(0));

        // The applied colour is offered again among the recent colours.
        dialog = show(picker, activity);
        LinearLayout recent = dialog.findViewById(R.id.color_recent_list_container);
        // Exactly one child: the single colour applied so far.
        assertEquals(1, recent.getChildCount());
        recent.getChildAt(0).performClick();
        // Tapping the recent entry is expected to hand the colour over again, as a second list
        // entry.
        assertEquals(0xFFFF0000, (int) selected.get(1));

        // The copy button puts the shown hex code on the clipboard.
        dialog = show(picker, activity);
        // This opening shows the last colour, so the hex being copied is still "#FFFF0000".
        dialog.findViewById(R.id.copy_hex_color_code_icon).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("#FFFF0000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // With the recent row shown, a finger dragged along the slider moves it.
        dialog = show(picker, activity);
        // Idling lets the dialog lay out, so the slider has a real width and window position
        // before the touch points are computed.
        shadowOf(Looper.getMainLooper()).idle();
        SeekBar green = dialog.findViewById(R.id.color_g);
        // A width over 100 px keeps the start, quarter and half points far apart, so the drag is a
        // real move.
        assertTrue(green.getWidth() > 100);
        int[] at = new int[2];
        green.getLocationInWindow(at);
        float y = at[1] + green.getHeight() / 2f;
        // The points are in window coordinates because the events go to the decor view. The finger
        // starts 5 px inside the slider and moves along its vertical centre to a quarter and then
        // half of its width.
        Touch.drag(dialog.getWindow().getDecorView(), at[0] + 5, y, at[0] + green.getWidth() / 4f, y, at[0] + green.getWidth() / 2f, y);
        // Half the track on a 0–255 scale is about 128; the tolerance of 20 allows for the track
        // not spanning the whole view width.
        assertEquals(128, green.getProgress(), 20);
    }

    /**
     * Opens the picker on the activity, with the empty string and the three flags passed as they
     * stand, and returns the dialog it showed.
     */
    private static Dialog show(ColorPickerDialog picker, AppCompatActivity activity) {
        picker.showColorPickerDialog(activity, "", true, true, false);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * setProgress alone only moves the bar. Calling onStopTrackingTouch then reports the value as
     * the end of a user drag would, which the hex assertion relies on.
     */
    private static void slide(Dialog dialog, int id, int progress) {
        SeekBar seekBar = dialog.findViewById(id);
        seekBar.setProgress(progress);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
    }
}
