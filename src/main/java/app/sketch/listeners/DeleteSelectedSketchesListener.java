/*
 * Confirm handler for deleting the chosen sketches. It removes each listed path found in
 * selectedPaths, collects those paths in a set and stores it under selectedSketchImageUris. It
 * then enqueues a one-time WorkerDeleteSelectedSketches job, sets selectionDeleted and calls
 * deleteSelected with the confirm-selected string. The set is stored before the work is enqueued,
 * and the request carries no input data.
 */
package app.sketch.listeners;

import app.util.PreferenceStore;
import android.content.DialogInterface;

import androidx.work.OneTimeWorkRequest;

import app.resources.StringResources;

import com.jalsanix.artist_greeting_card.ui.sketch.SketchListActivity;
import com.jalsanix.base_library.worker.WorkerDeleteSelectedSketches;

import java.util.HashSet;

public class DeleteSelectedSketchesListener implements DialogInterface.OnClickListener {

    public final SketchListActivity activity;

    public DeleteSelectedSketchesListener(SketchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String currUri = PreferenceStore.getString(activity.sketchAdapter.context,
                "currentSketchImageUri", "");

        // Move the selected sketches out of the list; clear the current sketch if it is one of them
        HashSet<String> deletedUris = new HashSet<>();
        // Walking from the end means remove(i) shifts only indices already visited. With list [a,
        // b, c] and selection {a, c}, i=2 drops c, i=1 keeps b and i=0 drops a, leaving [b].
        for( int i = activity.sketchAdapter.sketchPaths.size()-1;i >= 0;i-- ) {
            if( activity.sketchAdapter.selectedPaths.contains(activity.sketchAdapter.sketchPaths.get(i))) {
                deletedUris.add(activity.sketchAdapter.sketchPaths.get(i));
                if( currUri.equals(activity.sketchAdapter.sketchPaths.get(i))) {
                    PreferenceStore.putString(activity.sketchAdapter.context, "currentSketchImageUri", "");
                    PreferenceStore.putString(activity.sketchAdapter.context, "currentSketchImageUriExists", "");
                }
                activity.sketchAdapter.sketchPaths.remove(i);
            }
        }

        // Duplicate paths in the list are all removed but appear once in the stored set.
        PreferenceStore.putStringSet(activity.sketchAdapter.context, "selectedSketchImageUris", deletedUris);
        OneTimeWorkRequest deleteWork = OneTimeWorkRequest.from(WorkerDeleteSelectedSketches.class);
        activity.sketchAdapter.workManager.enqueue(deleteWork);
        activity.sketchAdapter.selectionDeleted = true;
        activity.sketchAdapter.deleteSelected(activity.sketchAdapter.activity.getString(
                StringResources.page_sketch_list_delete_confirm_selected));
    }
}
