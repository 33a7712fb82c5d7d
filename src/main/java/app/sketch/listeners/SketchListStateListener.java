package app.sketch.listeners;

import app.ui.gallery.SketchAdapter;

import com.jalsanix.artist_greeting_card.ui.sketch.SketchListActivity;

/**
 * It declares no methods, so every SelectionListener method must already have a default body for
 * this class to compile.
 */
public class SketchListStateListener implements SketchAdapter.SelectionListener {

    public final SketchListActivity activity;

    public SketchListStateListener(SketchListActivity activity) {
        this.activity = activity;
    }
}
