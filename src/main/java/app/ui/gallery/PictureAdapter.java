/*
 * Shows a grid of captionless pictures addressed by URI strings. onBindViewHolder sizes each cell
 * from ScreenLayout and lets the ImageView load the URI. It then attaches a
 * PictureUriClickListener that holds the parsed Uri and reads the adapter's listener only when
 * clicked.
 */
package app.ui.gallery;

import com.jalsanix.artist_greeting_card.R;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads2.ScreenLayout;

import java.util.List;

public class PictureAdapter extends RecyclerView.Adapter
{

    public final Context context;
    public final Activity activity;

    public LayoutInflater inflater;
    /**
     * Each entry is parsed as a Uri, which is used both for display and for the click listener.
     */
    public List<String> paths;

    public PictureListener listener;

    public class PictureHolder extends RecyclerView.ViewHolder
    {

        public ImageView pictureView;
        public TextView nameView;
        public View containerView;

        public PictureHolder(View itemView)
        {
            super(itemView);
            pictureView = itemView.findViewById(R.id.list_item_picture);
            containerView = itemView.findViewById(R.id.grand_layout);
            nameView = itemView.findViewById(R.id.list_item_name);
        }
    }

    /**
     * Marker interface with no methods. PictureUriClickListener casts it to SketchDialogListener.
     */
    public static interface PictureListener
    {
    }

    public PictureAdapter(Activity activity)
    {
        this.activity = activity;
        context = activity.getApplicationContext();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        final View view = inflater.inflate(R.layout.item_category_or_picture, parent, false);
        return new PictureHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        final PictureHolder holder = (PictureHolder) viewHolder;
        // An empty or null list gives getItemCount zero, so these checks only guard against the
        // list changing between count and bind.
        if (null != paths)
        {
            if (!paths.isEmpty())
            {
                // The shared layout includes a caption view, which is hidden here because these
                // cells show pictures only.
                holder.nameView.setVisibility(View.GONE);
                final Uri uri = Uri.parse(paths.get(position));
                ViewGroup.LayoutParams params = holder.pictureView.getLayoutParams();
                params.width = ScreenLayout.cellWidth;
                params.height = ScreenLayout.rowHeight;
                holder.pictureView.setLayoutParams(params);
                holder.pictureView.setImageURI(uri);
                // The listener gets the same parsed Uri used for display, so what is shown and
                // what is decoded on tap match.
                holder.containerView.setOnClickListener(new PictureUriClickListener(this, uri));
            }
        }
    }

    @Override
    public int getItemCount()
    {
        // A null paths list counts as zero rows.
        return null != paths ? paths.size() : 0;
    }
}
