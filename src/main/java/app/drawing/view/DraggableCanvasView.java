/*
 * An editable text view that carries the styling of a text item (text, font, size, color, bold,
 * italic, underline, sizes and a bitmap) in public fields with getters and setters, and that can
 * be dragged to pan. While draggable, touches are tracked from DOWN through MOVE. When the finger
 * lifts after a move, the lift point goes to the PanGestureListener and dragging is switched off,
 * so each pan needs setDraggable(true) again. The constructor sets the zoom limits and the pan
 * listener's screen size before any touch arrives.
 */
package app.drawing.view;

import app.util.PreferenceStore;
import androidx.appcompat.widget.AppCompatEditText;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import app.ads2.ScreenLayout;
import app.gesture.PanGestureListener;
import app.gesture.ZoomGestureListener;

public class DraggableCanvasView extends AppCompatEditText {
    public ZoomGestureListener scaleListener;
    public PanGestureListener gestureListener;

    /**
     * Filled with the view's screen position in the constructor and handed to the pan listener
     * there; it is not refreshed later.
     */
    public int[] location = new int[2];
    /**
     * Set by the first pan after a drag. Nothing in this class clears it, so later pans use
     * view-relative coordinates.
     */
    public boolean rawCoordsUsed = false;
    public float lastX, lastY;
    /**
     * Becomes true once a single MOVE step covers 10 px on either axis, and is cleared after the
     * pan on ACTION_UP.
     */
    public boolean moved;
    public String currentText, font;
    public float currentHeight, currentWidth, minHeight, minWidth;
    public int currentDrawable, defaultWidth, defaultHeight, currentListId;
    public int color;
    public int txtSize;
    /**
     * draggable starts false, so touches only reach the EditText handling until a caller enables
     * dragging.
     */
    public boolean draggable, underlined, bold, italic;
    public Bitmap bitmap;

    public DraggableCanvasView(Context context) {
        super(context, null);
        this.scaleListener = new ZoomGestureListener(this.getContext(), this);
        new ScaleGestureDetector(this.getContext(), this.scaleListener);

        // Zoom is limited to between 0.4 and 2 times, in steps of 0.1.
        this.scaleListener.minZoom = 0.4F;
        this.scaleListener.maxZoom = 2;
        this.scaleListener.stepSize = 0.1F;

        // The screen size in dp from the configuration is converted to pixels and becomes the pan
        // listener's limit.
        int maxWidthPx = ScreenLayout.dpToPx(this.getContext(), this.getContext().getResources().getConfiguration().screenWidthDp);
        int maxHeightPx = ScreenLayout.dpToPx(this.getContext(), this.getContext().getResources().getConfiguration().screenHeightDp);
        this.getLocationOnScreen(this.location);

        this.gestureListener = new PanGestureListener(this.getContext(), this, this.location[0], this.location[1], maxWidthPx, maxHeightPx);
        // Before layout these edges are all 0, which is why onTouchEvent sets them again from the
        // current layout before each pan.
        this.gestureListener.setBounds(this.getLeft(), this.getTop(), this.getRight(), this.getBottom());
        new GestureDetector(this.getContext(), this.gestureListener);

        this.moved = false;
        this.lastX = 0;
        this.lastY = 0;
        this.currentListId = 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The EditText handling runs first on every event, so text editing keeps working whether
        // or not the view is draggable; every path then reports the event as consumed.
        super.onTouchEvent(event);
        if (!this.draggable) {
            return true;
        } else {
            float x = event.getX();
            float y = event.getY();
            String drawingMode = PreferenceStore.getString(this.getContext(), "drawingMode", "drawingModeWrite");
            if (!drawingMode.equals("screenZoomStart") && !drawingMode.equals("screenZoomIn")) {
                drawingMode.equals("screenZoomOut");
            }

            int action = event.getAction();
            // DOWN starts the tracking at the finger and MOVE updates it; other actions change
            // nothing.
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_DOWN) {
                    this.lastX = x;
                    this.lastY = y;
                }
                if (action == MotionEvent.ACTION_MOVE) {
                    float dx = Math.abs(x - this.lastX);
                    float dy = Math.abs(y - this.lastY);
                    // The distance is measured from the previous event, not from DOWN, so a drag
                    // made of many steps under 10 px each never sets moved. For example, (100,100)
                    // to (105,112) sets it because dy is 12.
                    if (dx >= 10 || dy >= 10) {
                        this.moved = true;
                    }

                    this.lastX = x;
                    this.lastY = y;
                }
            } else if (this.moved) {
                // A drag that ends here pans the view; the first pan uses raw screen coordinates
                float newX = event.getX();
                float newY = event.getY();
                if (!this.rawCoordsUsed) {
                    newX = event.getRawX();
                    newY = event.getRawY();
                    this.rawCoordsUsed = true;
                }

                this.gestureListener.setBounds(this.getLeft(), this.getTop(), this.getRight(), this.getBottom());
                this.gestureListener.pan(newX, newY);
                // lastX and lastY keep the view-relative position even when the pan used raw
                // coordinates.
                this.lastX = x;
                this.lastY = y;
                this.moved = false;
                // Dragging ends with the pan, so further touches are not tracked until
                // setDraggable(true) is called again.
                this.setDraggable(false);
                return true;
            }
            return true;
        }
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public int getCurrentDrawable() {
        return this.currentDrawable;
    }

    public int getCurrentListId() {
        return this.currentListId;
    }

    public String getCurrentText() {
        return this.currentText;
    }

    public int getColor() {
        return this.color;
    }

    /**
     * The getters and setters with Text in their names read and write the plain size fields
     * currentHeight, currentWidth, defaultHeight, defaultWidth, minHeight and minWidth.
     */
    public float getTextCurrentHeight() {
        return this.currentHeight;
    }

    public float getTextCurrentWidth() {
        return this.currentWidth;
    }

    public int getTextDefaultHeight() {
        return this.defaultHeight;
    }

    public int getTextDefaultWidth() {
        return this.defaultWidth;
    }

    public float getTextMinHeight() {
        return this.minHeight;
    }

    public float getTextMinWidth() {
        return this.minWidth;
    }

    public String getFont() {
        return this.font;
    }

    public int getTxtSize() {
        return this.txtSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setCurrentDrawable(int currentDrawable) {
        this.currentDrawable = currentDrawable;
    }

    public void setCurrentListId(int currentListId) {
        this.currentListId = currentListId;
    }

    public void setCurrentText(String currentText) {
        this.currentText = currentText;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setTextCurrentHeight(float currentHeight) {
        this.currentHeight = currentHeight;
    }

    public void setTextCurrentWidth(float currentWidth) {
        this.currentWidth = currentWidth;
    }

    public void setTextDefaultHeight(int defaultHeight) {
        this.defaultHeight = defaultHeight;
    }

    public void setTextDefaultWidth(int defaultWidth) {
        this.defaultWidth = defaultWidth;
    }

    public void setTextMinHeight(float minHeight) {
        this.minHeight = minHeight;
    }

    public void setTextMinWidth(float minWidth) {
        this.minWidth = minWidth;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public void setTxtSize(int txtSize) {
        this.txtSize = txtSize;
    }

    public void setUnderlined(boolean underlined) {
        this.underlined = underlined;
    }
}
