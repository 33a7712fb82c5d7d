package app.sketch.listeners;

import app.ui.gallery.SketchAdapter;

import com.jalsanix.artist_greeting_card.ui.sketch.SketchListActivity;

/**
 * The sketch adapter's selection listener. Row clicks reach the activity through it.
 */
public class SketchListSelectionListener implements SketchAdapter.SelectionListener {

    public final SketchListActivity activity;

    public SketchListSelectionListener(SketchListActivity activity) {
        this.activity = activity;
    }
}
