/*
 * Exercises the greeting-card drawing canvas with native graphics, so the pixels of its sketch
 * bitmap can be read back. setUp builds the canvas in code, gives it the activity, view model,
 * lifecycle owner, top view and undo/redo listeners, then lays it out at 200x200. Each gesture is
 * preceded by a drawing mode written to the "drawingMode" preference and fed through Touch. The
 * tests cover freehand drawing, erasing, shapes, a bitmap brush, the undo history and its cap,
 * zoom and pan, and the drawing of text views into a saved card.
 */
package com.jalsanix.base_library.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import app.drawing.view.DraggableCanvasView;
import app.drawing.view.RedoBitmapObserver;
import app.drawing.view.UndoBitmapObserver;
import app.util.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Canvas_MainView_Syntaxia_GreetingCardTest {

    private AppCompatActivity activity;
    private Canvas_MainView_Syntaxia_GreetingCard canvas;

    @Before
    public void setUp() {
        // Wired as the card editor wires its canvas.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Built with null attributes, so the collaborators the editor supplies are set one by one
        // below before the view is laid out.
        canvas = new Canvas_MainView_Syntaxia_GreetingCard(activity, null);
        canvas.activity = activity;
        canvas.setViewModelSketch(activity);
        canvas.setLifecycleOwner(activity);
        canvas.setTopCanvasView(new Canvas_SupportView_Syntaxia_Top(activity, null));
        // The editor's listeners skip a null bitmap.
        canvas.setOnUndoStateSetListener(bitmap -> { if (bitmap != null) canvas.setCanvasBitmap(bitmap); });
        canvas.setOnNextStateSetListener(bitmap -> { if (bitmap != null) canvas.setCanvasBitmap(bitmap); });
        // The fixed 200x200 size is what the pixel coordinates in the tests assume, and idling
        // lets the layout pass run.
        activity.setContentView(canvas, new ViewGroup.LayoutParams(200, 200));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void mode(String drawingMode) {
        PreferenceStore.putString(activity, "drawingMode", drawingMode);
    }

    private boolean marked(int x, int y) {
        // A pixel counts as drawn only when its alpha is above 127 of 255, so faint anti-aliased
        // edges and untouched transparent pixels both read as unmarked.
        return Color.alpha(canvas.sketchBitmap.getPixel(x, y)) > 127;
    }

    @Test
    public void brushAndPencilStrokesMarkTheSketchAndEraseClearsIt() {
        mode("drawingModePaint");
        Touch.drag(canvas, 20, 50, 100, 50, 180, 50);
        mode("drawingModeWrite");
        Touch.drag(canvas, 20, 100, 100, 100, 180, 100);
        assertTrue(marked(100, 50) && marked(100, 100));

        mode("drawingModeErase");
        // Only the brush stroke at y = 50 is erased, and the pencil stroke at y = 100 must
        // survive, which shows the eraser acts only where it passes.
        Touch.drag(canvas, 20, 50, 100, 50, 180, 50);
        assertFalse(marked(100, 50));
        assertTrue(marked(100, 100));
    }

    @Test
    public void lineCircleRectangleAndOvalAreDrawnOnRelease() {
        mode("drawingModeLine");
        Touch.drag(canvas, 20, 20, 100, 20, 180, 20);
        mode("drawingModeCircle");
        Touch.drag(canvas, 60, 100, 90, 100);          // centred on (90,100), radius 30
        mode("drawingModeRectangle");
        Touch.drag(canvas, 130, 60, 180, 180);
        mode("drawingModeOval");
        Touch.drag(canvas, 20, 150, 100, 190);

        // Shapes are outlines, so each check pairs a point on the edge with one inside. The
        // rectangle spans (130,60)-(180,180), so (130,120) lies on its left side and (155,120)
        // inside it. The oval's box is (20,150)-(100,190), so (20,170) is its leftmost point and
        // (60,170) its centre.
        assertTrue(marked(100, 20));               // line
        assertTrue(marked(120, 100) && marked(90, 70) && !marked(90, 100)); // circle
        assertTrue(marked(130, 120) && !marked(155, 120)); // rectangle outline
        assertTrue(marked(20, 170) && !marked(60, 170));   // oval outline
    }

    @Test
    public void bitmapBrushStampsThePictureAlongTheStroke() throws Exception {
        // A stored picture that can't be decoded stamps nothing.
        mode("drawingModeBitmap");
        PreferenceStore.putString(activity, "bitmapToDrawImageUri", new File(activity.getCacheDir(), "gone.png").getPath());
        Touch.drag(canvas, 10, 150, 40, 150, 70, 150);
        assertFalse(marked(45, 155));

        Bitmap sticker = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        sticker.eraseColor(Color.RED);
        File file = new File(activity.getCacheDir(), "sticker.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            sticker.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PreferenceStore.putString(activity, "bitmapToDrawImageUri", file.getPath());

        // The checks at x = 45, 75 and 105 sit in the middle of 10x10 stamps whose top-left
        // corners are the touch points at x = 40, 70 and 100. The point at x = 60 falls between
        // two stamps, so the picture is stamped at points, not smeared along the path.
        Touch.drag(canvas, 10, 100, 40, 100, 70, 100, 100, 100);

        assertEquals(Color.RED, canvas.sketchBitmap.getPixel(45, 105));
        assertEquals(Color.RED, canvas.sketchBitmap.getPixel(75, 105));
        assertEquals(Color.RED, canvas.sketchBitmap.getPixel(105, 105));
        assertFalse(marked(60, 105));
    }

    @Test
    public void strokesAddUndoStepsUpToTheLimitAndUndoRedoBringThemBack() {
        mode("drawingModeWrite");
        Touch.drag(canvas, 20, 50, 180, 50);
        Touch.drag(canvas, 20, 100, 180, 100);
        assertEquals(3, canvas.viewModel.bitmaps.getValue().size());   // the first size plus two strokes

        // Undo as the undo button does from the end of the history: the second stroke goes.
        canvas.undoStep = canvas.undoCount - 2;
        // A new observer on the history LiveData gets the current list at once because the
        // activity is started, and it shows the entry at undoStep through the listener set in
        // setUp.
        canvas.viewModel.bitmaps.observe(activity, new UndoBitmapObserver(canvas, canvas.viewModel.bitmaps));
        assertTrue(marked(100, 50));
        assertFalse(marked(100, 100));

        // Redo steps forward again.
        canvas.undoStep++;
        canvas.viewModel.bitmaps.observe(activity, new RedoBitmapObserver(canvas, canvas.viewModel.bitmaps));
        assertTrue(marked(100, 100));

        for (int i = 0; i < 20; i++) {
            Touch.drag(canvas, 20, 150, 180, 150);
        }
        // Twenty more strokes on top of 3 entries would make 23, so 17 is the most the history
        // keeps.
        assertEquals(17, canvas.viewModel.bitmaps.getValue().size());

        // A redo that finds an empty history at step 0 keeps step 0, so a later delivery reads a real entry.
        RedoBitmapObserver redo = new RedoBitmapObserver(canvas, canvas.viewModel.bitmaps);
        canvas.undoStep = 0;
        redo.onChanged(new ArrayList<Bitmap>());
        redo.onChanged(canvas.viewModel.bitmaps.getValue());
        assertEquals(0, canvas.undoStep);
    }

    @Test
    public void zoomStaysWithinItsBoundsScalesTheCanvasAndPanMovesIt() {
        mode("screenZoomIn");
        Touch.pinch(canvas, 100, 100, 400, 1200);          // a threefold pinch stops at 1.7
        assertEquals(1.7f, canvas.scaleListener.zoom, 1e-4);

        // The sketch is shown scaled: a dot at (60,60) shows at (102,102).
        canvas.sketchCanvas.drawRect(58, 58, 62, 62, new Paint());
        Bitmap screen = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // The view's draw applies the zoom. Since 60 x 1.7 = 102, the scale pivots on the view's
        // top-left corner.
        canvas.draw(new Canvas(screen));
        assertNotEquals(0, Color.alpha(screen.getPixel(102, 102)));
        assertEquals(0, Color.alpha(screen.getPixel(60, 60)));

        // zoomIn at the 1.7 ceiling changes nothing, and twenty zoomOut calls reach the 1.0 floor
        // and stop there.
        canvas.scaleListener.zoomIn();
        assertEquals(1.7f, canvas.scaleListener.zoom, 1e-4);
        for (int i = 0; i < 20; i++) {
            canvas.scaleListener.zoomOut();
        }
        assertEquals(1.0f, canvas.scaleListener.zoom, 1e-4);

        mode("screenPanTool");
        // The finger moves 40 left and 30 up, from (150,150) to (110,120), and the view scrolls by
        // +40 and +30, so the content follows the finger.
        Touch.drag(canvas, 150, 150, 110, 120);
        assertEquals(40, canvas.getScrollX());
        assertEquals(30, canvas.getScrollY());
        canvas.panListener.reset();
        assertEquals(0, canvas.getScrollX());
    }

    /**
     * Adds a 150x60 text view with font "pacifico", size 30 and the given colour as a sibling of
     * the canvas, top pixels down. It idles so the view is laid out before it is drawn.
     */
    private DraggableCanvasView text(String words, int color, int top) {
        DraggableCanvasView text = new DraggableCanvasView(activity);
        text.setText(words);
        text.setFont("pacifico");
        text.setTxtSize(30);
        text.setColor(color);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(150, 60);
        params.topMargin = top;
        ((ViewGroup) canvas.getParent()).addView(text, params);
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }

    /** Pixels of blue ink, solid or blended, in the card that these texts are saved into. */
    private int blueSaved(DraggableCanvasView... texts) {
        Bitmap saved = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        canvas.drawTextViews(new Canvas(saved), Arrays.asList(texts));
        int blue = 0;
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                int pixel = saved.getPixel(x, y);
                // Only the RGB part is compared with Color.BLUE, so a partly transparent blue edge
                // counts while a blend with another colour does not.
                blue += Color.alpha(pixel) > 0 && Color.rgb(Color.red(pixel), Color.green(pixel), Color.blue(pixel)) == Color.BLUE ? 1 : 0;
            }
        }
        return blue;
    }

    @Test
    public void textViewsAreDrawnInTheirColourAndFontWhenTheCardIsSaved() {
        DraggableCanvasView text = text("Hello", Color.BLUE, 0);
        int blue = blueSaved(text);
        assertTrue(blue > 20);

        // An underlined text before it leaves this one without a line.
        DraggableCanvasView underlined = text("Hi", Color.RED, 120);
        underlined.setUnderlined(true);
        assertEquals(blue, blueSaved(underlined, text));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void aTextOfFiveLinesIsSavedOnAHighDensityScreen() {
        DraggableCanvasView text = text("Happy birthday dear friend", Color.BLUE, 0);
        text.setTxtSize(40);
        // A size in raw pixels is not scaled by the xxhdpi density, so at 40 px the words wrap to
        // five lines in the 150 px width.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, text.getLineCount());
        assertTrue(blueSaved(text) > 20);
    }
}
