/*
 * Keeps one Rect in a static field that any class can read or replace.
 */
package app.drawing.view;

import android.graphics.Rect;

public class SharedRectHolder {
    public static Rect cachedRect;
}
