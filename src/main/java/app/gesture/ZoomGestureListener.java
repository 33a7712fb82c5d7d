/*
 * Keeps a zoom factor clamped between 1.0 and 1.7, changes it by pinch scale or by a fixed step,
 * and saves it to shared preferences after each change so the next instance starts from it.
 * changed is set to true at construction and on each change; nothing here sets it back.
 */
package app.gesture;

import android.content.Context;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.util.PreferenceStore;

public class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
{
    public Context context;
    public View view;

    public float stepSize; // = Step, by which zoom level increases with each zoom-in or zoom-out
    public boolean changed = false;

    public float zoom, minZoom, maxZoom;

    public ZoomGestureListener(Context c, View view)
    {
        this.view = view;
        this.context = c;
        this.changed = true; // After init the first render should take place

        String USER_PREFS = "userSharedPrefs";

        PreferenceStore.sharedPreferences = c.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        // stepSize is still 0 here, so with no stored value zoom reads as 0 and applyZoom lifts it
        // to minZoom 1.0.
        zoom = PreferenceStore.sharedPreferences.getFloat("currentViewZoomFactor", stepSize);
        PreferenceStore.sharedPreferences = null;

        minZoom = 1.0f;
        maxZoom = 1.7f;

        applyZoom();
    }

    public final void applyZoom()
    {
        // Clamp zoom between min. and max. value
        zoom = Math.max(minZoom, Math.min(zoom, maxZoom));

        String USER_PREFS = "userSharedPrefs";

        // Store the zoom so that it is restored on the next start
        PreferenceStore.sharedPreferences = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        PreferenceStore.sharedPreferences.edit().putFloat("currentViewZoomFactor", zoom).apply();
        PreferenceStore.sharedPreferences = null;
    }

    public void zoomIn()
    {
        changed = true;
        // Needs stepSize set by the caller; at 0 only the changed flag moves.
        zoom += stepSize;
        applyZoom();
    }

    public void zoomOut()
    {
        changed = true;
        zoom -= stepSize;
        applyZoom();
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector)
    {
        changed = true;
        // The factor is relative to the previous scale event, so multiplying builds up the pinch;
        // e.g. 1.2 times 1.5 is 1.8, clamped to 1.7.
        zoom *= detector.getScaleFactor();
        applyZoom();

        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) { return true; }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector)
    {
    }
}
