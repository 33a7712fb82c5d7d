/*
 * Confirm handler in the sketch view. It enqueues a one-time WorkerDeleteSelectedSketches job,
 * blanks both current-sketch preference keys and opens SketchListActivity. Unlike the list
 * screen's handler, it gets WorkManager from the application context and writes no
 * selectedSketchImageUris set itself.
 */
package app.sketch.listeners;

import app.util.PreferenceStore;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.jalsanix.artist_greeting_card.ui.sketch.SketchListActivity;
import com.jalsanix.artist_greeting_card.ui.sketch.SketchViewActivity;
import com.jalsanix.base_library.worker.WorkerDeleteSelectedSketches;

public class DeleteSketchFromViewListener implements DialogInterface.OnClickListener {

    public final SketchViewActivity activity;

    public DeleteSketchFromViewListener(SketchViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OneTimeWorkRequest deleteWork = OneTimeWorkRequest.from(WorkerDeleteSelectedSketches.class);
        WorkManager.getInstance(activity.getApplicationContext()).enqueue(deleteWork);
        // Forget the current sketch and go back to the sketch list
        PreferenceStore.putString(activity.getApplicationContext(), "currentSketchImageUri", "");
        PreferenceStore.putString(activity.getApplicationContext(), "currentSketchImageUriExists", "");
        // An empty Bundle is passed, so the list screen opens with no extras.
        PreferenceStore.openActivity(activity, SketchListActivity.class, new Bundle());
    }
}
