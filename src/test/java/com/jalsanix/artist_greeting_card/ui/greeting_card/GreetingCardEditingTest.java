/*
 * Robolectric tests of texts, pictures, new pages, saving and leaving in the card editor, with
 * native graphics so saved PNGs and drawn windows hold real pixels. Each test starts an editor
 * through Editor.start and acts through view clicks, dialog buttons and Touch drags. The helpers
 * here draw one brush stroke, save through the preview panel, press alert buttons and pick the
 * first row of a picker. Saved cards are checked by listing the sketch folder from ImageFileUtil,
 * and tearDown closes the shared state after every test.
 */
package com.jalsanix.artist_greeting_card.ui.greeting_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AdManager;
import app.ads2.ImageFileUtil;
import app.ads2.InterstitialAdListener;
import app.drawing.view.DraggableCanvasView;
import app.ui.user.UserHelper;
import app.util.PreferenceStore;

import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.artist_greeting_card.ui.sketch.SketchListActivity;
import com.jalsanix.base_library.view.Canvas_MainView_Syntaxia_GreetingCard;
import com.jalsanix.base_library.view.ImageViewSyntaxia;
import com.jalsanix.base_library.view.Touch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** Texts, pictures, new pages, saving and leaving in the card editor (issue 10). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GreetingCardEditingTest {

    private Editor editor;

    @After
    public void tearDown() {
        Editor.close();
    }

    /**
     * The brush runs along y=60 from x=20 to 200, so (100,60) on the card is covered.
     */
    private void stroke() {
        editor.click(R.id.btn_typebrush_brush);
        Touch.drag(editor.activity.greetingCardCanvas, 20, 60, 100, 60, 200, 60);
    }

    /**
     * File.listFiles returns null, not an empty array, when the folder does not exist.
     */
    private File[] sketches() {
        return ImageFileUtil.getSketchFolder(editor.activity).listFiles();
    }

    /** Saves as the toolbar does: the preview panel, then its save button. */
    private void save() {
        editor.click(R.id.btn_canvas_save);
        assertEquals(View.VISIBLE, editor.activity.currentSketchContainer.getVisibility());
        editor.click(R.id.btn_sketch_save);
    }

    /**
     * Idles after the click so the work that the button's handler posts runs before the next
     * check.
     */
    private void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        editor.idle(0);
    }

    /** Clicks the first row of the picker dialog shown last. */
    private void pickFirst() {
        // The list is measured and laid out by hand at 300x300 so that rows get bound;
        // findViewHolderForAdapterPosition returns null for a row that was never laid out.
        RecyclerView list = (RecyclerView) Editor.view(Editor.dialog(), R.id.image_resources_recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 300);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        editor.idle(0);
    }

    @Test
    public void aTextBoxIsAddedTypedStyledMovedAndDeleted() {
        editor = Editor.start();
        GreetingCardActivity activity = editor.activity;
        editor.click(R.id.btn_canvas_type_text);
        DraggableCanvasView text = activity.currentTextView;
        assertTrue(Canvas_MainView_Syntaxia_GreetingCard.textViewList.contains(text));
        assertEquals(View.VISIBLE, activity.textEditorContainer.getVisibility());

        text.setText("Happy birthday");
        assertEquals("Happy birthday", text.getCurrentText());
        editor.click(R.id.text_size_bold);
        editor.click(R.id.text_size_italic);
        editor.click(R.id.text_size_underline);
        assertTrue(text.bold && text.italic && text.underlined);
        ((Spinner) activity.findViewById(R.id.text_font_select)).setSelection(8);   // Pacifico
        editor.idle(0);
        assertEquals("pacifico", text.getFont());
        SeekBar size = activity.findViewById(R.id.app_seeker_text_size);
        size.setProgress(40);
        // setProgress does not call onStopTrackingTouch, so it is called by hand, as a lifted
        // finger would.
        shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
        assertEquals(40, text.getTxtSize());
        editor.click(R.id.indicator_text_color_change);
        editor.clickInDialog(R.id.hex_color_apply_icon);
        assertNotEquals(Color.BLACK, text.getColor());

        float x = text.getX();
        // The long click comes before the drag; afterwards the box must have moved by more than
        // half a pixel.
        text.performLongClick();
        Touch.drag(text, 5, 5, 30, 30, 60, 60);
        editor.idle(1);
        assertNotEquals(x, text.getX(), 0.5f);

        // Deleting must both drop the box from the shared list and detach it from its parent.
        editor.click(R.id.text_edit_delete_btn);
        assertFalse(Canvas_MainView_Syntaxia_GreetingCard.textViewList.contains(text));
        assertNull(text.getParent());
    }

    @Test
    public void aNewTextStartsAQuarterDownTheScreenAtAnyDensity() {
        // At xhdpi the density is 2, so the expected y is the screen height in pixels over 4; for
        // example 640 dp gives 1280 px and y ≈ 320.
        RuntimeEnvironment.setQualifiers("+xhdpi");
        editor = Editor.start();
        GreetingCardActivity activity = editor.activity;
        editor.click(R.id.btn_canvas_type_text);
        float screenHeight = activity.getResources().getConfiguration().screenHeightDp * activity.getResources().getDisplayMetrics().density;
        assertEquals(screenHeight / 4, activity.currentTextView.getY(), 2f);
    }

    @Test
    public void picturesFromTheStickersAndASavedSketchAreMovedResizedResetAndDeleted() throws Exception {
        editor = Editor.start();
        GreetingCardActivity activity = editor.activity;
        editor.click(R.id.btn_canvas_type_photo);
        editor.clickInDialog(R.id.text_box_1);          // the app's stickers
        pickFirst();
        ImageViewSyntaxia sticker = activity.currentPictureView;
        assertTrue(Canvas_MainView_Syntaxia_GreetingCard.imageViewList.contains(sticker));
        assertEquals(View.VISIBLE, activity.toolbarImageViewContainer.getVisibility());

        float x = sticker.getX();
        Touch.drag(sticker, 5, 5, 30, 30, 60, 60);
        editor.idle(1);
        assertNotEquals(x, sticker.getX(), 0.5f);
        // Zooming out and then in must return exactly to the default width, and reset must restore
        // it after a zoom out.
        int width = sticker.getImageDefaultWidth();
        editor.click(R.id.types_imageview_zoom_out);
        assertTrue(sticker.getLayoutParams().width < width);
        editor.click(R.id.types_imageview_zoom_in);
        assertEquals(width, sticker.getLayoutParams().width);
        editor.click(R.id.types_imageview_zoom_out);
        editor.click(R.id.types_imageview_zoom_reset);
        assertEquals(width, sticker.getLayoutParams().width);
        editor.click(R.id.btn_canvas_imageview_delete);
        assertFalse(Canvas_MainView_Syntaxia_GreetingCard.imageViewList.contains(sticker));
        assertNull(sticker.getParent());

        Bitmap sketch = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        sketch.eraseColor(Color.MAGENTA);
        // The 80x80 magenta PNG is written into the sketch folder as a saved sketch; in a fresh
        // test it is the only file there and so the first row.
        try (FileOutputStream out = new FileOutputStream(new File(ImageFileUtil.getSketchFolder(activity), "sketch_saved1.png"))) {
            sketch.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        editor.click(R.id.btn_canvas_type_photo);
        editor.clickInDialog(R.id.text_box_2);          // your sketches
        pickFirst();
        assertEquals(Color.MAGENTA, activity.currentPictureView.getBitmap().getPixel(10, 10));
        assertTrue(Canvas_MainView_Syntaxia_GreetingCard.imageViewList.contains(activity.currentPictureView));
    }

    @Test
    public void theDeviceGalleryOpensForAnAdsFreeUserAndTheUnlockDialogForAUserWithAds() throws Exception {
        editor = Editor.start();
        GreetingCardActivity activity = editor.activity;
        editor.click(R.id.btn_canvas_type_photo);
        // For a user with ads this option opens the unlock dialog and starts no activity.
        editor.clickInDialog(R.id.text_box_3);
        assertNotNull(Editor.dialog().findViewById(R.id.btn_unlock_song));
        assertNull(shadowOf(activity).getNextStartedActivity());

        UserHelper.isAdsFreeUser = true;
        editor.click(R.id.btn_canvas_type_photo);
        editor.clickInDialog(R.id.text_box_3);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Pictures.contentUri(activity, Color.CYAN)));
        assertEquals(Color.CYAN, activity.currentPictureView.getBitmap().getPixel(10, 10));

        // A picked file that is no picture adds nothing and says so.
        ImageViewSyntaxia cyan = activity.currentPictureView;
        editor.click(R.id.btn_canvas_type_photo);
        editor.clickInDialog(R.id.text_box_3);
        picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri notAPicture = Pictures.contentUri(activity, Color.CYAN);
        // picked.png in the cache directory is overwritten with plain text after the Uri is made;
        // the test expects the picked content not to decode as a picture.
        Files.write(new File(activity.getCacheDir(), "picked.png").toPath(), "no picture".getBytes());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(notAPicture));
        editor.idle(0);
        // The picture added before stays the current one, so nothing was added.
        assertEquals(cyan, activity.currentPictureView);
        TextView snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.error_loading_image_to_color), snackbar.getText().toString());
    }

    @Test
    public void aPictureKeepsItsRatioInPortraitAndLandscape() throws Exception {
        // Each orientation is tried with a wide and a tall picture, each on a fresh editor that is
        // closed inside the loop, because tearDown closes only once at the end.
        for (String orientation : new String[] {"port", "land"}) {
            RuntimeEnvironment.setQualifiers("+" + orientation);
            for (int[] size : new int[][] {{200, 120}, {120, 200}}) {
                editor = Editor.start();
                // Set after start because start resets the flag; set before the click, so the
                // device gallery opens and not the unlock dialog.
                UserHelper.isAdsFreeUser = true;
                GreetingCardActivity activity = editor.activity;
                editor.click(R.id.btn_canvas_type_photo);
                editor.clickInDialog(R.id.text_box_3);
                Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
                shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                        new Intent().setData(Pictures.contentUri(activity, Color.CYAN, size[0], size[1])));
                Bitmap picture = activity.currentPictureView.getBitmap();
                // The tolerance is 2% of the expected ratio; for 200x120 the ratio is about 1.667
                // with a tolerance of about 0.033.
                assertEquals(orientation + " " + size[0] + "x" + size[1], (float) size[0] / size[1],
                        (float) picture.getWidth() / picture.getHeight(), 0.02f * size[0] / size[1]);
                Editor.close();
            }
        }
    }

    /** The first row holding a reddish pixel, or -1. */
    private static int firstRedRow(Bitmap bitmap) {
        // Scans row by row from the top, so the first match gives the topmost red row; pure red
        // passes, while a blended edge pixel such as (255,150,150) fails the green and blue
        // limits.
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int c = bitmap.getPixel(x, y);
                if (Color.red(c) > 180 && Color.green(c) < 90 && Color.blue(c) < 90) {
                    return y;
                }
            }
        }
        return -1;
    }

    @Test
    public void aTextIsSavedWhereItIsShown() throws Exception {
        editor = Editor.start();
        GreetingCardActivity activity = editor.activity;
        editor.click(R.id.btn_canvas_type_text);
        activity.currentTextView.setText("Hello");
        GreetingCardActivity.setTextColor(activity, Color.RED);
        editor.click(R.id.text_editor_container_close_btn);
        View window = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        int[] canvasAt = new int[2];
        activity.greetingCardCanvas.getLocationOnScreen(canvasAt);
        // Subtracting the canvas top on screen turns a window row into a row on the card, the same
        // coordinates the saved PNG uses.
        int shown = firstRedRow(screen) - canvasAt[1];              // the row on the card as shown
        assertTrue(shown > 0);

        save();
        // The saved text must start within 10 rows of where it was shown.
        assertEquals(shown, firstRedRow(BitmapFactory.decodeFile(sketches()[0].getPath())), 10);
    }

    @Test
    public void aNewPageAsksFirstWithUnsavedStrokesThenStartsFromABackgroundOrATemplate() {
        editor = Editor.start();
        GreetingCardActivity activity = editor.activity;
        // With no strokes there is nothing to save, so the new-page dialog opens at once.
        shadowOf(activity).clickMenuItem(R.id.header_menu_new);
        TextView title = (TextView) Editor.view(Editor.dialog(), R.id.dialog_title);
        assertEquals(activity.getString(R.string.dialog_start_a_new_page_gc), title.getText().toString());
        Editor.dialog().dismiss();

        stroke();
        // After a stroke the editor first asks about saving; the negative button discards, and the
        // new-page dialog follows with backgrounds as its first option and templates as its
        // second.
        shadowOf(activity).clickMenuItem(R.id.header_menu_new);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.dialog_message_new_b4_new), shadowOf(ask).getMessage().toString());
        press(DialogInterface.BUTTON_NEGATIVE);                      // don't save
        editor.clickInDialog(R.id.text_box_1);
        assertEquals(ListCardBackgroundActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(activity).clickMenuItem(R.id.header_menu_new);
        press(DialogInterface.BUTTON_NEGATIVE);
        editor.clickInDialog(R.id.text_box_2);
        assertEquals(ListCardTemplatesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveWritesTheCardAsOnePngThatTheSketchListShowsAndSavesOverItOrAsACopy() throws Exception {
        editor = Editor.start();
        GreetingCardActivity activity = editor.activity;
        stroke();
        save();
        assertEquals(1, sketches().length);
        Bitmap card = BitmapFactory.decodeFile(sketches()[0].getPath());
        // The PNG is exactly as wide as the canvas view, so card pixels match view pixels:
        // (100,60) holds the stroke and (100,150) the white card.
        assertEquals(activity.greetingCardCanvas.getWidth(), card.getWidth());
        assertTrue(Color.red(card.getPixel(100, 60)) < 20);         // the brush stroke
        assertEquals(Color.WHITE, card.getPixel(100, 150));

        // A separate sketch list screen is built and idled for a second so its load completes; it
        // must see the single saved file.
        SketchListActivity list = Robolectric.buildActivity(SketchListActivity.class).setup().get();
        editor.idle(1);
        assertEquals(1, list.sketchAdapter.getItemCount());

        // Saving again asks how to save: the negative button writes over the file, keeping one,
        // and the positive button adds a copy, giving two.
        save();
        press(DialogInterface.BUTTON_NEGATIVE);                      // save over it
        assertEquals(1, sketches().length);
        save();
        press(DialogInterface.BUTTON_POSITIVE);                      // save a copy
        assertEquals(2, sketches().length);
    }

    @Test
    public void aSaveShowsTheInterstitialPathForAUserWithAdsAndNotForAnAdsFreeUser() {
        editor = Editor.start();
        stroke();
        save();
        assertTrue(AdManager.interstitialAd.getAdListener() instanceof InterstitialAdListener);

        // The second start resets the statics, including the interstitial, and ads-free is set
        // before the save.
        editor = Editor.start();
        UserHelper.isAdsFreeUser = true;
        stroke();
        save();
        assertTrue(AdManager.interstitialAd == null || !(AdManager.interstitialAd.getAdListener() instanceof InterstitialAdListener));
    }

    @Test
    public void theExitDialogSavesAndExitsOrExitsWithoutSaving() {
        editor = Editor.start();
        stroke();
        // With an unsaved stroke, back opens an exit dialog instead of finishing.
        editor.activity.onBackPressed();
        editor.idle(0);
        press(DialogInterface.BUTTON_NEGATIVE);                      // exit without saving
        assertTrue(editor.activity.isFinishing());
        assertEquals(0, sketches().length);

        editor = Editor.start();
        stroke();
        editor.activity.onBackPressed();
        editor.idle(0);
        // Save and exit opens the preview panel, and its save button must both write the file and
        // finish the activity.
        press(DialogInterface.BUTTON_POSITIVE);                      // save and exit
        editor.click(R.id.btn_sketch_save);
        assertEquals(1, sketches().length);
        assertTrue(editor.activity.isFinishing());
    }

    @Test
    public void theVipReminderComesOnThe20thResumeAndTheRatingPromptOnThe14th() {
        // Stored before start so the editor reads the preset value; idling 4 seconds lets the
        // delayed dialog appear before it is looked up.
        PreferenceStore.putInt(RuntimeEnvironment.getApplication(), "chanceToDisplayAds", 20);
        editor = Editor.start();
        editor.idle(4);
        assertNotNull(Editor.dialog().findViewById(R.id.dialog_btn_submit));

        PreferenceStore.putInt(RuntimeEnvironment.getApplication(), "chanceToDisplayAds", 14);
        editor = Editor.start();
        editor.idle(4);
        assertNotNull(Editor.dialog().findViewById(R.id.appRatingBar));
    }
}
