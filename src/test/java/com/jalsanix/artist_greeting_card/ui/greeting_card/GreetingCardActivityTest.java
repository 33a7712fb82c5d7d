/*
 * Robolectric tests of the card editor's startup and drawing tools, with native graphics so
 * strokes land in real bitmap pixels. Each test starts a fresh editor through Editor.start and
 * acts through view clicks, Touch drags on the canvas and menu clicks. It then checks the sketch
 * bitmap through Editor.marked, the drawing mode stored in PreferenceStore, or the visibility of
 * views. tearDown closes the shared WorkManager and database state after every test, so the next
 * start begins clean.
 */
package com.jalsanix.artist_greeting_card.ui.greeting_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ui.user.UserHelper;
import app.util.PreferenceStore;

import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.artist_greeting_card.ui.AboutActivity;
import com.jalsanix.artist_greeting_card.ui.FAQsActivity;
import com.jalsanix.artist_greeting_card.ui.FeedbackActivity;
import com.jalsanix.artist_greeting_card.ui.OurAppsActivity;
import com.jalsanix.artist_greeting_card.ui.SettingsActivity;
import com.jalsanix.artist_greeting_card.ui.sketch.SketchListActivity;
import com.jalsanix.base_library.view.Canvas_MainView_Syntaxia_GreetingCard;
import com.jalsanix.base_library.view.Touch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The card editor as the launcher opens it, and its drawing tools (issue 9). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GreetingCardActivityTest {

    /**
     * Set by each test, since every test starts its own editor.
     */
    private Editor editor;

    @After
    public void tearDown() {
        Editor.close();
    }

    /**
     * The tool buttons store the drawing mode under "drawingMode"; an empty string means nothing
     * was stored.
     */
    private String mode() {
        return PreferenceStore.getString(editor.activity, "drawingMode", "");
    }

    /**
     * setProgress alone does not call onStopTrackingTouch, so it is called by hand here, as a
     * finger lifting off the bar would.
     */
    private void slide(SeekBar bar, int progress) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
    }

    @Test
    public void theLauncherOpensTheEditorWithCanvasToolBarsAndMenuAndReadsTheUser() throws Exception {
        // Resolves a launcher intent limited to this package, so the check below proves the
        // manifest declares the editor as the launcher activity.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        assertEquals(GreetingCardActivity.class.getName(), launcher.activityInfo.name);

        editor = Editor.start();
        GreetingCardActivity activity = editor.activity;
        // A width above zero shows that layout ran during setup.
        assertTrue(activity.greetingCardCanvas.getWidth() > 0 && activity.greetingCardCanvas.sketchBitmap != null);
        assertNotNull(activity.backgroundCanvas.bgBitmap);
        assertEquals(View.VISIBLE, activity.pageFooterContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.pageHeaderContainer.getVisibility());
        Menu menu = activity.toolbar.getMenu();
        assertNotNull(menu.findItem(R.id.header_menu_save));
        // the user record (row 1) is read through the view model
        Editor.waitFor(() -> UserHelper.currentUser != null);
        assertNotNull(UserHelper.currentUser);
    }

    @Test
    public void theKeepScreenOnSettingKeepsTheScreenAwake() {
        editor = Editor.start();
        // The flag is set on the first start; after the setting is stored as false, a pause and
        // resume must clear it, so the setting is read again on resume.
        assertNotEquals(0, editor.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        PreferenceStore.putBoolean(editor.activity, "keepScreenOn", false);
        editor.controller.pause().resume();
        assertEquals(0, editor.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void brushPencilAndShapeButtonsDrawAndArcIsChosen() {
        editor = Editor.start();
        Canvas_MainView_Syntaxia_GreetingCard canvas = editor.activity.greetingCardCanvas;
        // Each tool's drag passes through a point that is checked below; for example the pencil
        // runs along y=40 from x=20 to 200, through (100,40).
        editor.click(R.id.btn_typebrush_pencil);
        Touch.drag(canvas, 20, 40, 100, 40, 200, 40);
        editor.click(R.id.btn_typebrush_brush);
        Touch.drag(canvas, 20, 80, 100, 80, 200, 80);
        editor.click(R.id.btn_typebrush_line);
        Touch.drag(canvas, 20, 120, 100, 120, 200, 120);
        editor.click(R.id.btn_typebrush_rectangle);
        Touch.drag(canvas, 20, 160, 100, 170, 200, 200);
        editor.click(R.id.btn_typebrush_oval);
        Touch.drag(canvas, 20, 220, 100, 230, 200, 260);
        editor.click(R.id.btn_typebrush_circle);
        // The checks at (170,300), on the outline 20 px above the centre, and at the unmarked
        // centre show that the circle is drawn as an outline, not filled.
        Touch.drag(canvas, 150, 320, 170, 320);       // circle round (170,320), radius 20
        assertEquals("drawingModeCircle", mode());
        assertTrue(editor.marked(100, 40));          // pencil
        assertTrue(editor.marked(100, 80));          // brush
        assertTrue(editor.marked(100, 120));         // line
        // The rectangle's drag spans (20,160) to (200,200), so its top edge at y=160 covers x=100;
        // the oval's box spans x 20 to 200, so its top touches y=220 at the middle, x=110.
        assertTrue(editor.marked(100, 160));         // rectangle's top edge
        assertTrue(editor.marked(110, 220));         // oval's top
        assertTrue(editor.marked(170, 300));         // circle's top
        assertFalse(editor.marked(170, 320));        // ... and not its centre
        // The arc is only chosen; nothing is drawn with it.
        editor.click(R.id.btn_typebrush_arc);
        assertEquals("drawingModeArc", mode());
    }

    @Test
    public void theEraserButtonSwitchesToErase() {
        editor = Editor.start();
        Canvas_MainView_Syntaxia_GreetingCard canvas = editor.activity.greetingCardCanvas;
        editor.click(R.id.btn_typebrush_brush);
        Touch.drag(canvas, 20, 60, 100, 60, 200, 60);
        assertTrue(editor.marked(100, 60));

        // The eraser retraces the same path, so the alpha at (100,60) must drop back to zero.
        editor.click(R.id.btn_canvas_brush_erase);
        assertEquals("drawingModeErase", mode());
        Touch.drag(canvas, 20, 60, 100, 60, 200, 60);
        assertFalse(editor.marked(100, 60));
    }

    @Test
    public void brushAndBackgroundColoursComeFromThePickerAndTheColourPanelToggles() {
        editor = Editor.start();
        GreetingCardActivity activity = editor.activity;
        editor.click(R.id.btn_canvas_type_colors);
        assertEquals(View.VISIBLE, activity.toolbarColorsContainer.getVisibility());

        editor.click(R.id.btn_canvas_color_brush);
        // The apply icon takes the picker's current colour without choosing one; the checks below
        // only need that colour to match everywhere it is used.
        editor.clickInDialog(R.id.hex_color_apply_icon);
        int picked = PreferenceStore.getInt(activity, "currentBrushColor", 0);
        assertNotEquals(PreferenceStore.getInt(activity, "none", 0xFF000000), picked);
        assertEquals(picked, activity.brushColor);
        // OR-ing in the alpha bits compares only the RGB parts, because the paint can carry a
        // separate alpha; for example 0x80FF0000 | 0xFF000000 gives 0xFFFF0000.
        assertEquals(picked | 0xFF000000, activity.greetingCardCanvas.brushPaint.getColor() | 0xFF000000);

        editor.click(R.id.btn_canvas_color_bg);
        editor.clickInDialog(R.id.hex_color_apply_icon);
        // Applying the background picker unchanged gives the same colour as the brush, and the
        // background bitmap is filled with it, checked at (5,5).
        assertEquals(picked, activity.backgroundColor);
        assertEquals(picked, activity.backgroundCanvas.bgBitmap.getPixel(5, 5));

        editor.click(R.id.btn_canvas_type_colors);
        editor.click(R.id.btn_canvas_type_colors);
        // The colours panel has been clicked once before the two clicks above; the test requires
        // that it ends hidden.
        assertEquals(View.GONE, activity.toolbarColorsContainer.getVisibility());
    }

    @Test
    public void theSketchSettingsDialogSetsWidthAlphaShadowSizeAndShadowColour() {
        editor = Editor.start();
        editor.click(R.id.btn_canvas_sketch_settings);
        android.app.Dialog settings = Editor.dialog();
        slide((SeekBar) Editor.view(settings, R.id.app_seeker_brush_width), 20);
        slide((SeekBar) Editor.view(settings, R.id.app_seeker_sketch_alpha), 128);
        slide((SeekBar) Editor.view(settings, R.id.app_seeker_shadow), 6);
        // Tapping the shadow colour indicator must reveal the colour container before its apply
        // icon is used.
        Editor.view(settings, R.id.indicator_shadow_color).performClick();
        assertEquals(View.VISIBLE, Editor.view(settings, R.id.shadow_colors_container).getVisibility());
        Editor.view(settings, R.id.hex_color_apply_icon).performClick();

        GreetingCardActivity activity = editor.activity;
        assertEquals(20, PreferenceStore.getInt(activity, "currentStrokeWidth", 0));
        assertEquals(128, PreferenceStore.getInt(activity, "currentBrushColorAlpha", 0));
        assertEquals(6, PreferenceStore.getInt(activity, "currentPaintShadowSize", 0));
        assertNotEquals(0, PreferenceStore.getInt(activity, "currentPaintShadowColor", 0));
        // The shadow colour is stored on its own and must differ from the brush colour.
        assertNotEquals(PreferenceStore.getInt(activity, "currentPaintShadowColor", 0), PreferenceStore.getInt(activity, "currentBrushColor", 0));
        // Progress 20 becomes a stroke width of exactly 20, with no density scaling.
        assertEquals(20f, activity.greetingCardCanvas.brushPaint.getStrokeWidth(), 0f);
    }

    @Test
    public void storedPicturesThatCantBeLoadedLeaveTheBackgroundColourAndABlankSketch() {
        Context app = RuntimeEnvironment.getApplication();
        // Written to the application before start, so the activity reads them while it is created;
        // both picture paths name files that do not exist.
        PreferenceStore.putInt(app, "currentBackGroundColor", Color.YELLOW);
        PreferenceStore.putString(app, "currentBackGroundPicture", "greeting_card_images/backgrounds/gone.png");
        PreferenceStore.putString(app, "currentSketchImageUri", new File(app.getFilesDir(), "gone.png").getPath());
        // The extra is set so that startup takes the path that restores the stored pictures.
        editor = Editor.start(new Intent(app, GreetingCardActivity.class).putExtra("isEditingOrNewPage", true));

        View window = editor.activity.getWindow().getDecorView();
        // Draws the whole window into a bitmap, so the centre pixel shows what the user sees;
        // yellow there means the stored background colour was still applied.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        assertEquals(Color.YELLOW, screen.getPixel(window.getWidth() / 2, window.getHeight() / 2));
        assertFalse(editor.marked(100, 100));
        // A snackbar is expected to report the pictures that could not be loaded.
        TextView snackbar = editor.activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull(snackbar);
    }

    @Test
    public void undoAndRedoStepThroughTheHistory() {
        editor = Editor.start();
        Canvas_MainView_Syntaxia_GreetingCard canvas = editor.activity.greetingCardCanvas;
        editor.click(R.id.btn_typebrush_brush);
        Touch.drag(canvas, 20, 60, 100, 60, 200, 60);
        Touch.drag(canvas, 20, 120, 100, 120, 200, 120);

        editor.click(R.id.btn_canvas_redo);             // nothing to redo yet: the history stays as it is
        // Undo removes only the later stroke at y=120; the earlier one at y=60 stays.
        editor.click(R.id.btn_canvas_undo);
        assertTrue(editor.marked(100, 60));
        assertFalse(editor.marked(100, 120));
        editor.click(R.id.btn_canvas_redo);
        assertTrue(editor.marked(100, 120));
    }

    @Test
    public void zoomInOutResetAndPanFromTheViewTools() {
        editor = Editor.start();
        Canvas_MainView_Syntaxia_GreetingCard canvas = editor.activity.greetingCardCanvas;
        // Each zoom step changes the zoom by 0.05: two steps in give 1.0 → 1.05 → 1.1, one step
        // out gives 1.05, and reset returns to 1.0.
        editor.click(R.id.types_view_zoom_in);
        editor.click(R.id.types_view_zoom_in);
        assertEquals(1.1f, canvas.scaleListener.zoom, 0.001f);
        editor.click(R.id.types_view_zoom_out);
        assertEquals(1.05f, canvas.scaleListener.zoom, 0.001f);
        editor.click(R.id.types_view_zoom_reset);
        assertEquals(1.0f, canvas.scaleListener.zoom, 0.001f);

        // Both layers scroll by the finger's distance, and a stroke afterwards lands under the finger.
        editor.click(R.id.types_view_pan_tool);
        assertEquals("screenPanTool", mode());
        // The drag goes from (250,200) to (150,150), a move of -100 and -50, so the scroll becomes
        // +100 and +50; the tolerance of 2 allows for rounding.
        Touch.drag(canvas, 250, 200, 230, 190, 200, 175, 150, 150);
        assertEquals(100, canvas.getScrollX(), 2);
        assertEquals(50, canvas.getScrollY(), 2);
        assertEquals(100, canvas.topView.getScrollX(), 2);
        assertEquals(50, canvas.topView.getScrollY(), 2);
        editor.click(R.id.btn_typebrush_brush);
        // With scroll (100,50), the stroke's screen points (20..100, 100) map to card points
        // (120..200, 150), so the card point (160,150) must be marked.
        Touch.drag(canvas, 20, 100, 60, 100, 100, 100);
        assertTrue(editor.marked(160, 150));
    }

    @Test
    public void theBitmapBrushIsChosenSizedAndDrawnWith() throws Exception {
        editor = Editor.start();
        GreetingCardActivity activity = editor.activity;
        // Apply with no picture only tells so: the pencil stays and still draws.
        editor.click(R.id.btn_typebrush_pencil);
        editor.click(R.id.btn_typebrush_bitmap);
        Editor.view(Editor.dialog(), R.id.btn_bitmap_apply).performClick();
        editor.idle(0);
        TextView snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.page_sketch_bitmap_not_found), snackbar.getText().toString());
        assertEquals("drawingModeWrite", mode());
        Touch.drag(activity.greetingCardCanvas, 20, 200, 60, 200, 100, 200);
        assertTrue(editor.marked(60, 200));

        editor.click(R.id.btn_typebrush_bitmap);
        android.app.Dialog brush = Editor.dialog();
        Editor.view(brush, R.id.btn_bitmap_choose).performClick();
        // Choosing a picture starts a document picker for a result; receiveResult hands back a
        // content Uri, as the picker would.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Pictures.contentUri(activity, 0xFF1E88E5)));
        editor.idle(0);
        assertNotNull(activity.thumbnailBitmap);

        // Zooming out in the dialog changes the brush size before it is applied; the brush bitmap
        // must then be exactly the size the dialog reports.
        Editor.view(brush, R.id.types_view_zoom_out_dialog).performClick();
        Editor.view(brush, R.id.btn_bitmap_apply).performClick();
        editor.idle(0);
        assertEquals("drawingModeBitmap", mode());
        int size = activity.bitmapToDrawView.currentWidthDp();
        assertEquals(size, activity.greetingCardCanvas.imageBitmap.getWidth());

        // Stamp points are size+5 apart so the stamps don't overlap; the check assumes a stamp's
        // top-left corner sits at the touch point and tests the centre of the second stamp. With
        // size 40, that is (75,30).
        Touch.drag(activity.greetingCardCanvas, 10, 10, 10 + size + 5, 10, 10 + 2 * size + 10, 10);
        assertTrue(editor.marked(10 + size + 5 + size / 2, 10 + size / 2));
    }

    @Test
    public void fullscreenHidesAndBringsBackTheBarsAndEachToolPanelOpensAndCloses() {
        editor = Editor.start();
        GreetingCardActivity activity = editor.activity;
        editor.click(R.id.btn_canvas_fullscreen);
        assertEquals(View.GONE, activity.pageHeaderContainer.getVisibility());
        assertEquals(View.GONE, activity.pageFooterContainer.getVisibility());
        editor.click(R.id.btn_canvas_fullscreen);
        assertEquals(View.VISIBLE, activity.pageHeaderContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.pageFooterContainer.getVisibility());

        // Each row pairs a tool button with the panel it toggles; one click shows the panel and a
        // second hides it.
        int[][] panels = {{R.id.btn_canvas_type_brush, R.id.toolbar_brushtypes_container},
                {R.id.btn_canvas_type_shapes, R.id.toolbar_shapes_container},
                {R.id.btn_canvas_type_colors, R.id.toolbar_colors_container},
                {R.id.btn_canvas_type_view, R.id.toolbar_view_container}};
        for (int[] panel : panels) {
            editor.click(panel[0]);
            assertEquals(View.VISIBLE, activity.findViewById(panel[1]).getVisibility());
            editor.click(panel[0]);
            assertEquals(View.GONE, activity.findViewById(panel[1]).getVisibility());
        }
    }

    @Test
    public void theMenuOpensItsScreensTheRatingAndGoAdsFree() {
        editor = Editor.start();
        GreetingCardActivity activity = editor.activity;
        // items and screens are parallel arrays: the menu item at index i must start the screen at
        // index i.
        int[] items = {R.id.header_menu_list_sketches, R.id.header_menu_settings, R.id.header_menu_about,
                R.id.header_menu_faq, R.id.header_menu_feedback, R.id.header_menu_our_apps};
        Class<?>[] screens = {SketchListActivity.class, SettingsActivity.class, AboutActivity.class,
                FAQsActivity.class, FeedbackActivity.class, OurAppsActivity.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(activity).clickMenuItem(items[i]);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // The rating and ads-free items open dialogs instead of screens, so the latest dialog is
        // searched for a view only that dialog has.
        shadowOf(activity).clickMenuItem(R.id.header_menu_rate_app);
        assertNotNull(Editor.dialog().findViewById(R.id.appRatingBar));
        shadowOf(activity).clickMenuItem(R.id.header_menu_go_vip);
        assertNotNull(Editor.dialog().findViewById(R.id.dialog_btn_submit));
    }
}
