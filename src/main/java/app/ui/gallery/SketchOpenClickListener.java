/*
 * Opens a sketch on tap. It stores the path under "currentSketchImageUri", then starts
 * SketchViewActivity with an empty Bundle, so the stored preference is the only way this code
 * hands over the path. The listener is read at click time, and while none is set, taps do nothing.
 */
package app.ui.gallery;

import app.util.PreferenceStore;
import android.os.Bundle;
import android.view.View;

import app.sketch.listeners.SketchListSelectionListener;

import com.jalsanix.artist_greeting_card.ui.sketch.SketchViewActivity;

public class SketchOpenClickListener implements View.OnClickListener
{

    public final SketchAdapter owner;

    public final String path;

    public SketchOpenClickListener(SketchAdapter owner, String path)
    {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void onClick(View v)
    {
        final SketchAdapter.SelectionListener listener = owner.listener;
        if (listener != null)
        {
            // Assumes the adapter's listener is a SketchListSelectionListener.
            final SketchListSelectionListener stateListener = (SketchListSelectionListener)listener;
            PreferenceStore.putString(stateListener.activity.getApplicationContext(), "currentSketchImageUri", path);
            PreferenceStore.openActivity(stateListener.activity, SketchViewActivity.class, new Bundle());
        }
    }
}
