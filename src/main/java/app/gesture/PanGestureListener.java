/*
 * Moves a view inside a limit rectangle to an offset that pan builds up from drag distances, and
 * animates the view there. The offsets are static, so all instances share them and each
 * constructor call resets them to zero; setBounds has to run before pan, which reads bounds.
 */
package app.gesture;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.ads2.ScreenLayout;

// Offset values get the final values used for animation
public class PanGestureListener extends GestureDetector.SimpleOnGestureListener
{
    public View view;

    public RectF limits;
    public Rect bounds; // The size of the view being moved
    public float margin;
    public boolean dirty;

    public static float offsetX = 0, offsetY = 0;

    /**
     * Limits should be set in size images-view
     */
    public PanGestureListener(Context c, View view, int l, int t, int r, int b)
    {
        offsetX = 0;
        offsetY = 0;
        this.view = view;
        limits = new RectF(l, t, r, b);
        margin = ScreenLayout.dpToPx(c, 20);
    }

    public boolean onDown(MotionEvent event) {
        return false;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        return true;
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
        return true;
    }

    public void onLongPress(MotionEvent event) {
    }

    public boolean onDoubleTap(MotionEvent event) {
        return false;
    }

    public boolean onSingleTapConfirmed(MotionEvent event) {
        return false;
    }

    public void setBounds(int left, int top, int right, int bottom) {
        this.bounds = new Rect(left, top, right, bottom);
    }

    public void pan(float distanceX, float distanceY)
    {
        // Both branches add the distance: for -4 the second gives offset - (8 - 4), that is offset
        // - 4.
        offsetX = (distanceX > 0) ? (offsetX + distanceX) : (offsetX - (2 * -distanceX + distanceX));
        offsetY = (distanceY > 0) ? (offsetY + distanceY) : (offsetY - (2 * -distanceY + distanceY));

        // Half the view's width and height is taken off on every call, with int division; e.g.
        // offset 100, distance 10 and bounds.right 40 give 110 - 20 = 90, which the clamp keeps
        // when limits.right is 300, since 90 lies in 0 to 260.
        offsetX -= bounds.right / 2;
        offsetY -= bounds.bottom / 2;

        offsetX = Math.max(0, Math.min(offsetX, limits.right - bounds.right));
        // Vertically the view may go past limits.bottom by margin.
        offsetY = Math.max(0, Math.min(offsetY, (limits.bottom + margin) - bounds.bottom));

        view.animate().x(offsetX);
        view.animate().y(offsetY);

        dirty = true;
        view.invalidate();
    }
}
