/*
 * Click handler that forwards every tap to the sketch list activity's onBackPressed, ignoring
 * which view was clicked.
 */
package app.sketch.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.sketch.SketchListActivity;

public class SketchListBackListener implements View.OnClickListener {

    public final SketchListActivity activity;
    public SketchListBackListener(SketchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
