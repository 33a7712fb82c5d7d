/*
 * Builds and runs a color picker dialog. showColorPickerDialog inflates the layout, sizes it to
 * the screen and calls bindDialogViews. bindDialogViews loads the stored ARGB channels through
 * PreferenceStore, fills the preview and a row of recent-color swatches, and wires the four seek
 * bars. The public channel fields are the state that every handler reads and writes. Each progress
 * change repacks the color through HexColor and refreshes the preview; releasing a bar stores the
 * channel, the latest hex and the packed ARGB, then notifies the listener. Confirming the color
 * adds it to a capped recent set through saveRecentColor and closes the dialog.
 */
package app.colorpicker.dialog;

import com.jalsanix.artist_greeting_card.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.colorpicker.res.StringResources;
import app.colorpicker.util.HexColor;

import app.util.PreferenceStore;

import java.util.HashSet;
import java.util.Set;

/**
 * The handlers created in bindDialogViews capture this instance, so the channel fields below are
 * shared by all of them for as long as the dialog lives.
 */
public class ColorPickerDialog {

    /**
     * Defaults, opaque with equal grey channels, used only as fallbacks when PreferenceStore holds
     * no stored channel.
     */
    public int alpha = 255;
    public int red = 160;
    public int green = 160;
    public int blue = 160;
    /**
     * Optional: every callback site checks it for null, so leaving it unset just skips
     * notifications.
     */
    public ColorPickerListener listener;

    /**
     * Stores colors as String.valueOf of the packed int, so opaque colors become negative
     * decimals; for example, opaque black 0xFF000000 is stored as "-16777216". bindDialogViews
     * parses them back with Integer.parseInt.
     */
    public static void saveRecentColor(ColorPickerDialog dialogController, Activity hostActivity, int newCode) {

        String key = "recentlyUsedColors";
        // the shared preferences are kept in PreferenceStore while in use
        PreferenceStore.sharedPreferences = hostActivity.getApplicationContext().
                getSharedPreferences("userSharedPrefs", Context.MODE_PRIVATE);
        // The set returned by getStringSet must not be modified by callers, so it is copied into a
        // new HashSet before entries are removed or added.
        Set<String> list = new HashSet<String>(PreferenceStore.sharedPreferences.getStringSet(key, new HashSet<String>()));
        PreferenceStore.sharedPreferences = null;
        // With ten entries, one is dropped before adding a new color. HashSet order makes that an
        // arbitrary entry, not the oldest. A color already in the set is not added twice.
        if (list.size() > 9 && !list.contains(String.valueOf(newCode))) {
            list.remove(list.iterator().next());
        }
        // Adding a color that is already present leaves the set unchanged, and the cap check above
        // keeps the set from growing past ten through this method.
        list.add(String.valueOf(newCode));

        PreferenceStore.sharedPreferences = hostActivity.getApplicationContext().
                getSharedPreferences("userSharedPrefs", Context.MODE_PRIVATE);
        // The static PreferenceStore.sharedPreferences is opened and cleared again around each
        // use, so no caller should expect it to stay set between calls.
        SharedPreferences.Editor editor = PreferenceStore.sharedPreferences.edit();
        editor.putStringSet(key, list);
        editor.commit();
        editor.apply();
        PreferenceStore.sharedPreferences = null;

    }

    /**
     * Must run after setContentView, because every view is looked up by id on the dialog. The
     * order is: stored channels, then the recent swatches, then the preview, then the handlers.
     */
    public void bindDialogViews(Activity hostActivity, Dialog dialog, boolean addCopyButton, boolean addAlpha) {

        Context appContext = hostActivity.getApplicationContext();


        AppCompatSeekBar seekBar_Alpha = dialog.findViewById(R.id.color_a);
        AppCompatSeekBar seekBar_Red = dialog.findViewById(R.id.color_r);
        AppCompatSeekBar seekBar_Green = dialog.findViewById(R.id.color_g);
        AppCompatSeekBar seekBar_Blue =dialog.findViewById(R.id.color_b);

        TextView indicator_a = dialog.findViewById(R.id.indicator_a);
        TextView indicator_r = dialog.findViewById(R.id.indicator_r);
        TextView indicator_g = dialog.findViewById(R.id.indicator_g);
        TextView indicator_b =dialog.findViewById(R.id.indicator_b);

        final ImageView indicatorIcon = dialog.findViewById(R.id.indicator_icon);
        final TextView indicatorText = dialog.findViewById(R.id.edt_indicator_hex);

        final LinearLayout alphaContainer = dialog.findViewById(R.id.color_a_container);
        final LinearLayout copyContainer = dialog.findViewById(R.id.copy_hex_color_code_container);

        // Shows the copy-to-clipboard row only when the caller asked for it.
        if(addCopyButton) {
            copyContainer.setVisibility(View.VISIBLE);
        }else {
            copyContainer.setVisibility(View.GONE);
        }
        indicator_a.setText(String.valueOf(alpha));
        indicator_r.setText(String.valueOf(red));
        indicator_g.setText(String.valueOf(green));
        indicator_b.setText(String.valueOf(blue));

        // Stored channels override the fields, and the current field values act as fallbacks, so a
        // first run with nothing stored shows 255/160/160/160.
        alpha = PreferenceStore.getInt(appContext, "cSHexCode_A",alpha);
        red = PreferenceStore.getInt(appContext, "cSHexCode_R",red);
        green = PreferenceStore.getInt(appContext, "cSHexCode_G",green);
        blue = PreferenceStore.getInt(appContext, "cSHexCode_B",blue);

        // Without alpha, the color is forced opaque and saved that way. The latest hex and ARGB
        // are rewritten as well, so a stored translucent hex is not read back at the preview step
        // below.
        if(!addAlpha){
            alpha = 255;
            PreferenceStore.putInt(appContext, "cSHexCode_A",alpha);
            String calculateHex = packAndFormatHex(alpha, red, green, blue);
            updatePreview(calculateHex, indicatorIcon, indicatorText);
            PreferenceStore.putString(appContext, "cSHexLatestValue", calculateHex);
            // HexColor.packedValue is read right after packAndFormatHex, so it matches the
            // channels just passed to HexColor.packArgb.
            PreferenceStore.putInt(appContext, "cSArgbLatestValue", HexColor.packedValue);
            alphaContainer.setVisibility(View.GONE);
        }

        PreferenceStore.sharedPreferences = hostActivity.getApplicationContext().
                getSharedPreferences("userSharedPrefs", Context.MODE_PRIVATE);

        String key = "recentlyUsedColors";
        // Only read here, so the returned set is not copied, unlike in saveRecentColor.
        Set<String> recentColorsList = PreferenceStore.sharedPreferences.getStringSet(key, new HashSet<String>());
        PreferenceStore.sharedPreferences = null;
        final LinearLayout colorRecentListContainer = dialog.findViewById(R.id.color_recent_list_container);
        final LinearLayout colorRecentIconContainer = dialog.findViewById(R.id.color_recent_icon_container);
        final LinearLayout colorRecentContainerParent = dialog.findViewById(R.id.color_recent_list_container_parent);
        // The recent icon and list are offered only when at least one color has been saved.
        if (recentColorsList.size() > 0){
            colorRecentContainerParent.animate().scaleY(0);
            colorRecentIconContainer.setVisibility(View.VISIBLE);
            if (recentColorsList.size() > 0){
                // A single params object is shared by every swatch: a square of 30 dp with a 5 px
                // end margin.
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(0, 0);
                layoutParams.height = layoutParams.width = PreferenceStore.dpToPx(hostActivity, 30);
                layoutParams.setMarginEnd(5);

                for (String storedColor :recentColorsList){
                    // Parses the decimal string written by saveRecentColor. Because the source is
                    // a HashSet, the swatches appear in no particular order.
                    int storedArgb = Integer.parseInt(storedColor);
                    ImageView imageView = new ImageView(hostActivity);
                    imageView.setLayoutParams(layoutParams);
                    imageView.setBackground(hostActivity.getResources().getDrawable(
                            R.drawable.border_radius_5_bordered_light));
                    imageView.setBackgroundTintList(ColorStateList.valueOf(storedArgb));
                    colorRecentListContainer.addView(imageView);
                    // Each swatch gets its own handler carrying its parsed ARGB value, this
                    // controller and the dialog to dismiss.
                    imageView.setOnClickListener(new RecentColorClickListener(ColorPickerDialog.this, storedArgb, hostActivity, dialog));
                }
            }
            // Toggles the recent list between shown and gone, animating scaleY to 1 or 0 to match.
            colorRecentIconContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (colorRecentContainerParent.getVisibility() == View.VISIBLE){
                        colorRecentContainerParent.setVisibility(View.GONE);
                        colorRecentContainerParent.animate().scaleY(0);
                    }else {
                        colorRecentContainerParent.setVisibility(View.VISIBLE);
                        colorRecentContainerParent.animate().scaleY(1);
                    }
                }
            });
        }else {
            colorRecentIconContainer.setVisibility(View.GONE);
        }


        // Packing here also sets HexColor.packedValue for the loaded channels. defaultHex is used
        // only when no latest hex was ever stored.
        String defaultHex = packAndFormatHex(alpha, red, green, blue);
        PreferenceStore.sharedPreferences = appContext.getSharedPreferences("userSharedPrefs",Context.MODE_PRIVATE);
        final String latestHex = PreferenceStore.sharedPreferences.getString("cSHexLatestValue", defaultHex);
        PreferenceStore.sharedPreferences = null;
                // Color.parseColor throws IllegalArgumentException if the stored string is not a
                // recognised color format.
                updatePreview(latestHex, indicatorIcon, indicatorText);

        // Progress is set before the listener is attached, so placing the thumb does not run
        // onProgressChanged and the preview keeps the stored latest hex.
        seekBar_Red = dialog.findViewById(R.id.color_r);
        seekBar_Red.setProgress(red);
        indicator_r.setText(String.valueOf(red));

        seekBar_Red.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Gives live feedback only: nothing is persisted and the listener is not told until
            // the touch ends.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                red = progress;
                indicator_r.setText(String.valueOf(progress));
                String calculateHex = packAndFormatHex(alpha, red, green, blue);
                updatePreview(calculateHex, indicatorIcon, indicatorText);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // On release, the channel, hex and packed ARGB are stored, and the listener receives
            // alpha, hex, then packed color in that order. onColorSelected is not called here.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                indicator_r.setText(String.valueOf(red));
                String calculateHex = packAndFormatHex(alpha, red, green, blue);
                updatePreview(calculateHex, indicatorIcon, indicatorText);

                PreferenceStore.putInt(appContext, "cSHexCode_R",red);
                PreferenceStore.putString(appContext, "cSHexLatestValue", calculateHex);
                // Read after the packAndFormatHex call above, so it matches calculateHex.
                PreferenceStore.putInt(appContext, "cSArgbLatestValue", HexColor.packedValue);
                if (listener !=null){
                    listener.onAlphaChanged(alpha);
                    listener.onHexChanged(calculateHex);
                    listener.onColorChanged(HexColor.packedValue);
                }

            }
        });

        seekBar_Green = dialog.findViewById(R.id.color_g);
        seekBar_Green.setProgress(green);
        indicator_g.setText(String.valueOf(green));
        // Same flow as red: live preview while dragging, then persistence and listener calls when
        // the touch is released.
        seekBar_Green.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                green = progress;
                indicator_g.setText(String.valueOf(progress));
                String calculateHex = packAndFormatHex(alpha, red, green, blue);
                updatePreview(calculateHex, indicatorIcon, indicatorText);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                indicator_g.setText(String.valueOf(green));
                String calculateHex = packAndFormatHex(alpha, red, green, blue);
                updatePreview(calculateHex, indicatorIcon, indicatorText);

                PreferenceStore.putInt(appContext, "cSHexCode_G",green);
                PreferenceStore.putString(appContext, "cSHexLatestValue", calculateHex);

                PreferenceStore.putInt(appContext, "cSArgbLatestValue", HexColor.packedValue);

                if (listener !=null){
                    listener.onAlphaChanged(alpha);
                    listener.onHexChanged(calculateHex);
                    listener.onColorChanged(HexColor.packedValue);
                }
            }
        });

        seekBar_Blue  = dialog.findViewById(R.id.color_b) ;
        seekBar_Blue.setProgress(blue);
        indicator_b.setText(String.valueOf(blue));
        // Same flow as red and green, applied to the blue channel.
        seekBar_Blue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                blue = progress;
                indicator_b.setText(String.valueOf(progress));
                String calculateHex = packAndFormatHex(alpha, red, green, blue);
                updatePreview(calculateHex, indicatorIcon, indicatorText);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                indicator_b.setText(String.valueOf(blue));
                String calculateHex = packAndFormatHex(alpha, red, green, blue);
                updatePreview(calculateHex, indicatorIcon, indicatorText);

                PreferenceStore.putInt(appContext, "cSHexCode_B",blue);

                PreferenceStore.putString(appContext, "cSHexLatestValue", calculateHex);

                PreferenceStore.putInt(appContext, "cSArgbLatestValue", HexColor.packedValue);

                if (listener !=null){
                    listener.onAlphaChanged(alpha);
                    listener.onHexChanged(calculateHex);
                    listener.onColorChanged(HexColor.packedValue);
                }
            }
        });
        seekBar_Alpha = dialog.findViewById(R.id.color_a);
        seekBar_Alpha.setProgress(alpha);
        indicator_a.setText(String.valueOf(alpha));

        // Same flow for alpha, which bindDialogViews forced to 255 when addAlpha is false.
        seekBar_Alpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                alpha = progress;
                indicator_a.setText(String.valueOf(progress));
                String calculateHex = packAndFormatHex(alpha, red, green, blue);
                updatePreview(calculateHex, indicatorIcon, indicatorText);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                indicator_a.setText(String.valueOf(alpha));
                String calculateHex = packAndFormatHex(alpha, red, green, blue);
                updatePreview(calculateHex, indicatorIcon, indicatorText);

                PreferenceStore.putInt(appContext, "cSHexCode_A",alpha);

                PreferenceStore.putString(appContext, "cSHexLatestValue", calculateHex);

                PreferenceStore.putInt(appContext, "cSArgbLatestValue", HexColor.packedValue);
                if (listener !=null){
                    listener.onAlphaChanged(alpha);
                    listener.onHexChanged(calculateHex);
                    listener.onColorChanged(HexColor.packedValue);
                }
            }
        });

        // Confirms the current color. It sends all four callbacks, stores the packed ARGB, adds
        // the color to the recent set, then closes the dialog.
        ImageView hexChangeApply = dialog.findViewById(R.id.hex_color_apply_icon);
        hexChangeApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No repacking here. packedValue comes from the last packAndFormatHex call,
                // made on every progress change and at bind time.
                String calculateHex = formatArgbHex(alpha, red, green, blue);
                if (listener !=null){
                    listener.onAlphaChanged(alpha);
                    listener.onHexChanged(calculateHex);
                    listener.onColorChanged(HexColor.packedValue);
                    listener.onColorSelected(HexColor.packedValue);
                }
                PreferenceStore.putInt(appContext, "cSArgbLatestValue", HexColor.packedValue);

                ColorPickerDialog.saveRecentColor(ColorPickerDialog.this, hostActivity, HexColor.packedValue);
                dialog.dismiss();

            }
        });

        ImageView copyIcon = dialog.findViewById(R.id.copy_hex_color_code_icon);
        // Copies the hex text currently shown in the preview, then closes without storing anything
        // or notifying the listener.
        copyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ClipboardManager copyToClipboard = (ClipboardManager) hostActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("cSHexCopied", indicatorText.getText().toString());
                copyToClipboard.setPrimaryClip(clipData);
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds a new Dialog on each call. When title is null or empty, TextUtils.isEmpty selects the
     * default title string. The dialog is sized, then bound, then shown.
     */
    public void showColorPickerDialog(Activity hostActivity, String title, boolean addCopyButton, boolean isCancelable,  boolean addAlpha) {

        Context appContext = hostActivity.getApplicationContext();
        final Dialog dialog = new Dialog(hostActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_color_picker);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (isCancelable)
            dialog.setCancelable(true);
        else dialog.setCancelable(false);

        ((TextView) dialog.findViewById(R.id.dialog_title)).setText
                (TextUtils.isEmpty(title) ? (hostActivity.getResources().getString(StringResources.color_slider_dialog_title)) : title);

        View parentView = dialog.findViewById(R.id.parent_view_dialog);
        // The cast requires the parent of parent_view_dialog to be a FrameLayout; otherwise it
        // throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) parentView.getLayoutParams();

        int screenWidth = hostActivity.getResources().getConfiguration().screenWidthDp;
        int screenHeight = hostActivity.getResources().getConfiguration().screenHeightDp;

        // Screens 480 dp wide or less keep the layout's own width. Example: a 600×400 dp landscape
        // screen reaches the middle branch, so if dpToPx(600) were 1200 the width becomes
        // round(1200 − 120) = 1080 px.
        if (screenWidth > 480) {

            // only the width is applied; the heights below are computed and discarded
            int width;
            if (screenWidth > screenHeight) {
                // Landscape screens wider than 680 dp are capped at 680 dp.
                if (screenWidth > 680) {
                    width = PreferenceStore.dpToPx(hostActivity, 680);
                    if (screenHeight <= PreferenceStore.dpToPx(hostActivity, 408)) {
                        PreferenceStore.dpToPx(hostActivity, screenHeight);
                    }

                } else {
                    int widthPx = PreferenceStore.dpToPx(hostActivity, screenWidth);
                    int heightPx = PreferenceStore.dpToPx(hostActivity, screenHeight);
                    width = Math.round(widthPx - widthPx * .1f);
                    Math.round(heightPx - heightPx * .01f);
                }
            } else {
                // Portrait screens start at full width, and lose 20% of it when the pixel height
                // exceeds 500.
                width = PreferenceStore.dpToPx(hostActivity, screenWidth);
                int heightPx = PreferenceStore.dpToPx(hostActivity, screenHeight);
                if (heightPx > 500) {
                    width = Math.round(width - width * .2f);
                    Math.round(heightPx - heightPx * .1f);
                }

            }
            // The width set here is in pixels, since each branch converts through dpToPx.
            layoutParams.width = width;
            parentView.setLayoutParams(layoutParams);
        }

        dialog.findViewById(R.id.dialog_btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Views are bound after setContentView and before show, so the stored color is already in
        // the preview when the dialog appears.
        bindDialogViews(hostActivity, dialog, addCopyButton, addAlpha);
        dialog.show();
    }

    /**
     * Joins HexColor.toHex of each channel after '#' in A, R, G, B order and uppercases the
     * result. It does not change HexColor.packedValue.
     */
    public final String formatArgbHex(int a,int r, int g, int b) {
        StringBuilder hexBuilder = new StringBuilder("#");
        hexBuilder.append(HexColor.toHex(a)).append(HexColor.toHex(r)).append(HexColor.toHex(g)).append(HexColor.toHex(b));
        return hexBuilder.toString().toUpperCase();
    }

    /**
     * Updates HexColor.packedValue as a side effect and returns the same string as formatArgbHex,
     * so any caller that reads packedValue afterwards must use this method.
     */
    public final String packAndFormatHex(int a,int r, int g, int b) {

        HexColor.packArgb(a, r, g, b);
        return formatArgbHex(a,r,g,b);
    }

    /**
     * Sets the text and tints the icon from the same hex string, so the two always match.
     */
    public final void updatePreview(String hex, ImageView imageView, TextView indicatorText) {
        indicatorText.setText(hex);
        ColorStateList iconTint = ColorStateList.valueOf(Color.parseColor(hex));
        imageView.setBackgroundTintList(iconTint);

    }

    /**
     * The alpha, hex and color callbacks fire on bar release and on apply. onColorSelected fires
     * only on apply or on a recent-swatch tap.
     */
    public interface ColorPickerListener{
        void onAlphaChanged(int a);
        void onColorChanged(int rgb);
        void onHexChanged(String hex);
        void onColorSelected(int newColor);
    }

}
