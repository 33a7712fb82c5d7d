package app.sketch.listeners;

import android.content.DialogInterface;

import com.jalsanix.artist_greeting_card.ui.sketch.SketchListActivity;

public class SketchListRefreshListener implements DialogInterface.OnClickListener {

    public final SketchListActivity activity;

    public SketchListRefreshListener(SketchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Refreshes for any button, since which is not read.
        SketchListActivity.openSketchForEditing(activity);
    }
}
