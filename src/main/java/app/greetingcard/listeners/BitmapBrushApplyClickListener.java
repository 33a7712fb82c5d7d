/*
 * Applies the chosen image as the bitmap brush when the dialog's apply button is pressed. With a
 * thumbnail loaded, it switches the brush mode, scales the thumbnail to a square of the size
 * view's width and writes it as a PNG. The file's path is then stored in preferences under
 * bitmapToDrawImageUri. Without a thumbnail a snackbar shows instead, and either way the dialog is
 * dismissed.
 */
package app.greetingcard.listeners;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import app.ads2.ImageFileUtil;
import app.ads2.SnackbarHelper;
import app.util.PreferenceStore;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;
import com.jalsanix.base_library.view.Canvas_MainView_Syntaxia_GreetingCard;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapBrushApplyClickListener implements View.OnClickListener {
    private final GreetingCardActivity activity;
    private final Dialog dialog;

    public BitmapBrushApplyClickListener(GreetingCardActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (activity.thumbnailBitmap != null) {
            GreetingCardActivity.setBrushMode(activity, "drawingModeBitmap", R.drawable.a_i_bitmap_36);
            // The brush is square: the one width value is used for both sides, so a width of 48
            // gives a 48 by 48 bitmap.
            int size = activity.bitmapToDrawView.currentWidthDp();
            Canvas_MainView_Syntaxia_GreetingCard mainCanvas = activity.greetingCardCanvas;
            mainCanvas.imageBitmap = ImageFileUtil.scaleBitmap(activity.thumbnailBitmap, size, size);
            // If scaling returns null, nothing is written and the stored path is left as it was.
            if (mainCanvas.imageBitmap != null) {
                // store the resized bitmap as PNG and remember its path; empty path on failure
                Context context = mainCanvas.getContext();
                Bitmap bitmap = mainCanvas.imageBitmap;
                String path = "";
                // The stream is declared outside the try so that finally can close it, whatever
                // fails after it is opened.
                FileOutputStream stream = null;
                try {
                    File file = ImageFileUtil.createBitmapToDrawFile(context);
                    // Nothing is written unless the file from createBitmapToDrawFile exists;
                    // the path then stays empty.
                    if (file.exists()) {
                        stream = new FileOutputStream(file);
                        if (bitmap.compress(Bitmap.CompressFormat.PNG, 99, stream)) {
                            path = file.getPath();
                        }
                    }
                } catch (FileNotFoundException e) {
                } catch (Exception e) {
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // This is written even when saving failed, so an empty path replaces any earlier
                // one.
                PreferenceStore.putString(mainCanvas.getContext(), "bitmapToDrawImageUri", path);
            }
        } else {
            SnackbarHelper.showSnackbar(activity,
                                        activity.parentView,
                                        activity.getString(R.string.page_sketch_bitmap_not_found),
                                        activity.getString(R.string.action_ok),
                                        BaseTransientBottomBar.LENGTH_LONG);
        }
        // Both branches reach this, so the dialog closes whether or not a bitmap was applied.
        dialog.dismiss();
    }
}
