/*
 * Runnable that loads sketch paths via loadSketchPaths and either hands them to the adapter or
 * shows the empty-list text. It touches views, so it must run on the main thread.
 */
package app.sketch.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.sketch.SketchListActivity;

import java.util.List;

public class SketchListLoadTask implements Runnable {

    public final SketchListActivity activity;

    public SketchListLoadTask(SketchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<String> paths =  SketchListActivity.loadSketchPaths(activity);
        // An empty result leaves the adapter's previous list in place. A non-empty one replaces
        // the list reference and refreshes the adapter.
        if( !paths.isEmpty() ) {
            activity.sketchAdapter.sketchPaths = paths;
            activity.sketchAdapter.notifyDataSetChanged();
        } else {
            activity.emptyText.setVisibility(View.VISIBLE);
        }
    }
}
