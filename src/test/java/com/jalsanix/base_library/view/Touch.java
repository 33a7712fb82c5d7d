package com.jalsanix.base_library.view;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** Feeds a view the touch events of a finger drag or a two-finger pinch. */
public final class Touch {

    /** Down at the first point, moves through the others, up at the last. */
    public static void drag(View view, float... xy) {
        long t = SystemClock.uptimeMillis();
        int last = xy.length - 2;
        for (int i = 0; i <= last; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            send(view, MotionEvent.obtain(t, t + i, action, xy[i], xy[i + 1], 0));
        }
        send(view, MotionEvent.obtain(t, t + xy.length, MotionEvent.ACTION_UP, xy[last], xy[last + 1], 0));
    }

    /** Two fingers around (cx, cy), moved apart along x from span `from` (+50 to begin) to span `to`. */
    public static void pinch(View view, float cx, float cy, float from, float to) {
        long t = SystemClock.uptimeMillis();
        send(view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx - from / 2, cy, 0));
        send(view, two(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx, cy, from));
        send(view, two(t, MotionEvent.ACTION_MOVE, cx, cy, from + 50));   // the scale begins
        send(view, two(t, MotionEvent.ACTION_MOVE, cx, cy, to));
        send(view, two(t, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx, cy, to));
        send(view, MotionEvent.obtain(t, t + 4, MotionEvent.ACTION_UP, cx - to / 2, cy, 0));
    }

    private static MotionEvent two(long t, int action, float cx, float cy, float span) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = cx + (i == 0 ? -span / 2 : span / 2);
            coords[i].y = cy;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(t, t + 2, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static void send(View view, MotionEvent event) {
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
