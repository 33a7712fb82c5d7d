/*
 * Confirm handler that wipes every sketch. It empties the adapter's path list, blanks both
 * current-sketch preference keys, enqueues a one-time WorkerDeleteAllSketches job on the adapter's
 * WorkManager, then calls deleteSelected with the confirm-all string. The list and preferences
 * change at once, while the worker runs later in the background.
 */
package app.sketch.listeners;

import app.util.PreferenceStore;
import android.content.DialogInterface;

import androidx.work.OneTimeWorkRequest;

import app.resources.StringResources;

import com.jalsanix.artist_greeting_card.ui.sketch.SketchListActivity;
import com.jalsanix.base_library.worker.WorkerDeleteAllSketches;

public class DeleteAllSketchesListener implements DialogInterface.OnClickListener {

    public final SketchListActivity activity;

    public DeleteAllSketchesListener(SketchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The in-memory list is emptied before the work is enqueued. The current-sketch keys are
        // cleared, as every sketch goes; selectionDeleted is left untouched here.
        activity.sketchAdapter.sketchPaths.clear();
        PreferenceStore.putString(activity.sketchAdapter.context, "currentSketchImageUri", "");
        PreferenceStore.putString(activity.sketchAdapter.context, "currentSketchImageUriExists", "");
        // OneTimeWorkRequest.from attaches no input data, so the request names no sketches to
        // delete.
        OneTimeWorkRequest deleteWork = OneTimeWorkRequest.from(WorkerDeleteAllSketches.class);
        activity.sketchAdapter.workManager.enqueue(deleteWork);
        activity.sketchAdapter.deleteSelected(activity.sketchAdapter.activity.getString(
                StringResources.page_sketch_list_delete_confirm_all));
    }
}
