/*
 * Shows saved sketches as a grid with a selection checkbox on each cell and keeps the chosen paths
 * in selectedPaths. Tapping a cell opens the sketch, while the checkbox and a long press both flip
 * selection through the static toggleSelection. Binding re-reads the selection, so recycled cells
 * stay consistent. getSelectionLabel turns the selection into a message, and deleteSelected
 * refreshes the grid and clears the selection, then shows a snackbar after a delay.
 */
package app.ui.gallery;

import app.util.PreferenceStore;
import com.jalsanix.artist_greeting_card.R;
import androidx.work.WorkManager;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import app.resources.StringResources;
import app.ads2.ScreenLayout;
import app.ads2.SnackbarHelper;

import java.util.ArrayList;
import java.util.List;

public class SketchAdapter extends RecyclerView.Adapter
{

    public final Context context;
    public final Activity activity;

    /**
     * toggleSelection only adds a path that is absent, so each path appears here at most once.
     */
    public List<String> selectedPaths;
    /**
     * Set by the owner. It must be non-null when deleteSelected's delayed task runs, because that
     * task reads its size.
     */
    public List<String> sketchPaths;

    public LayoutInflater inflater;
    public SelectionListener listener;
    /**
     * Obtained once for the application context; deleteSelected prunes its finished work.
     */
    public WorkManager workManager;
    public boolean selectionMode;
    public boolean selectionDeleted;

    public class SketchHolder extends RecyclerView.ViewHolder
    {
        public ImageView picture;
        public View containerView;

        public CheckBox checkBox;

        public SketchHolder(View itemView)
        {
            super(itemView);
            picture = itemView.findViewById(R.id.list_item_picture);
            checkBox = itemView.findViewById(R.id.chk_box_select_sketch);
            containerView = itemView.findViewById(R.id.grand_layout);
        }
    }

    public static interface SelectionListener
    {
    }

    public SketchAdapter(Activity activity)
    {
        this.activity = activity;
        context = activity.getApplicationContext();
        selectedPaths = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        workManager = WorkManager.getInstance(context);
        selectionMode = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        final View view = inflater.inflate(R.layout.item_sketch, parent, false);
        return new SketchHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        final SketchHolder holder = (SketchHolder) viewHolder;
        if (null != sketchPaths)
        {
            if (!sketchPaths.isEmpty())
            {
                final String path = sketchPaths.get(position);
                ViewGroup.LayoutParams params = holder.picture.getLayoutParams();
                params.width = ScreenLayout.itemWidth;
                params.height = ScreenLayout.itemHeight;
                holder.picture.setLayoutParams(params);
                holder.picture.setImageURI(Uri.parse(path));
                // "image name" is fixed text, not the sketch's file name.
                holder.containerView.setContentDescription(context.getResources().getString(StringResources.item_get_at_app_store) + " " + "image name");
                // A new listener is created on each bind and captures this cell's current path,
                // replacing the listener from the holder's previous position.
                holder.checkBox.setOnClickListener(new SelectToggleClickListener(this, path));
                // Holders are recycled, so the checkbox is bound from the selection on every bind.
                holder.checkBox.setChecked(selectedPaths.contains(path));
                holder.containerView.setOnClickListener(new SketchOpenClickListener(this, path));
                // The long-press listener also receives the holder so it can set the checkbox
                // directly.
                holder.containerView.setOnLongClickListener(new SketchLongClickListener(this, path, holder));
            }
        }
    }

    /**
     * @return true if toggled on else false for toggled off
     */
    public static boolean toggleSelection(SketchAdapter owner, String path)
    {
        boolean isSelected = false;

        // Example: with selection [a], toggling a gives [] and returns false; toggling b then
        // gives [b] and returns true.
        if (owner.selectedPaths.contains(path))
        {
            owner.selectedPaths.remove(path);
        }
        else
        {
            owner.selectedPaths.add(path);
            isSelected = true;
        }
        return isSelected;
    }

    @Override
    public int getItemCount()
    {
        return null != sketchPaths ? sketchPaths.size() : 0;
    }

    public final void deleteSelected(final String snackbarMessage)
    {
        final int delay = 700;
        // Uses the calling thread's Looper, so this must be called on a thread that has one,
        // normally the main thread.
        final Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // pruneWork removes WorkManager's records of finished work.
                workManager.pruneWork();

                SnackbarHelper.showSnackbar(
                        activity,
                        activity.findViewById(R.id.parent_view),
                        snackbarMessage,
                        activity.getString(StringResources.action_ok), Snackbar.LENGTH_LONG);

                selectionMode = false;

                // When no sketches remain, the empty-list message is made visible.
                if (sketchPaths.size() < 1)
                {
                    activity.findViewById(R.id.txt_sketch_empty).setVisibility(View.VISIBLE);
                }
            }
        }, delay);

        // The refresh and the clearing happen at once. Only the snackbar, the selectionMode reset
        // and the empty check wait the 700 ms delay.
        notifyDataSetChanged();
        selectedPaths.clear();
    }

    /**
     * Picks a message by selection size. No selection gives the prompt to select a sketch. More
     * than one gives the multiple-selection message. Exactly one keeps the action_ok text and also
     * stores that path under "currentSketchImageUri".
     */
    public String getSelectionLabel()
    {
        String selectionStatement = activity.getString(StringResources.action_ok);
        if (selectedPaths.isEmpty())
        {
            selectionStatement = activity.getString(StringResources.page_sketch_list_select_sketch_to_delete);
        }
        else if (!selectedPaths.isEmpty() && selectedPaths.size() == 1)
        {
            final String selectedPath = selectedPaths.get(0);
            PreferenceStore.putString(context, "currentSketchImageUri", selectedPath);
        }
        else if (!selectedPaths.isEmpty() && selectedPaths.size() > 1)
        {
            selectionStatement = activity.getString(StringResources.page_sketch_multiple_selected_to_share_or_edit);
        }
        return selectionStatement;
    }
}
