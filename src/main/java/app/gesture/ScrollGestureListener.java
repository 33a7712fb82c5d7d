/*
 * Scrolls a view's content by the distances the gesture detector reports, keeping running totals
 * in static fields that all instances share; the constructor and reset set them to zero, and reset
 * also scrolls the view back to its origin.
 */
package app.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener
{
    public View view;

    public static float scrollOffsetX = 0;
    public static float scrollOffsetY = 0;
    public static float offsetX = 0;
    public static float offsetY = 0;

    public void reset()
    {
        view.setScrollX(0);
        view.setScrollY(0);
        scrollOffsetX = 0;
        scrollOffsetY = 0;
        offsetX = 0;
        offsetY = 0;
    }

    public ScrollGestureListener(Context c, View view) {
        offsetX = 0;
        offsetY = 0;
        scrollOffsetX = 0;
        scrollOffsetY = 0;
        this.view = view;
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
        // Totals stay in float and are rounded only when applied, so small moves are not lost:
        // 10.4 then 0.3 scrolls to 10, then to 11.
        scrollOffsetX += distanceX;
        scrollOffsetY += distanceY;

        view.setScrollX(Math.round(scrollOffsetX));
        view.setScrollY(Math.round(scrollOffsetY));

        // Both branches add the distance, so offsetX and offsetY grow by the same amounts as the
        // scroll totals above.
        offsetX = (distanceX > 0) ? (offsetX + distanceX) : (offsetX - (2 * -distanceX + distanceX));
        offsetY = (distanceY > 0) ? (offsetY + distanceY) : (offsetY - (2 * -distanceY + distanceY));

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
}
