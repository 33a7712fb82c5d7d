/*
 * Shows a grid of pictures loaded from app assets, each captioned with a cleaned-up form of its
 * file name. The owner fills categories and listener. onBindViewHolder reads one entry per cell,
 * sizes the picture from ScreenLayout and attaches a CategoryPictureClickListener that carries the
 * entry's asset path. That listener reads the adapter's listener field only at click time, so the
 * field can be set or changed after binding.
 */
package app.ui.gallery;

import com.jalsanix.artist_greeting_card.R;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads2.ImageFileUtil;
import app.ads2.ScreenLayout;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter
{

    /**
     * Application context from the activity, used for inflating, asset loading and resource
     * lookups.
     */
    public final Context context;
    public final Activity activity;

    public LayoutInflater inflater;
    /**
     * Each inner list holds the asset path at index 0 and the file name used for the caption at
     * index 1, so both indexes must exist.
     */
    public List<List<String>> categories;

    /**
     * Only the click listeners read this field; binding does not.
     */
    public CategoryListener listener;

    public class CategoryHolder extends RecyclerView.ViewHolder
    {

        public ImageView pictureView;
        public TextView nameView;
        public View containerView;

        public CategoryHolder(View itemView)
        {
            super(itemView);
            pictureView = itemView.findViewById(R.id.list_item_picture);
            containerView = itemView.findViewById(R.id.grand_layout);
            nameView = itemView.findViewById(R.id.list_item_name);
        }
    }

    /**
     * Marker interface with no methods. CategoryPictureClickListener casts it to StickerDialogListener.
     */
    public static interface CategoryListener
    {
    }

    public CategoryAdapter(Activity activity)
    {
        this.activity = activity;
        context = activity.getApplicationContext();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        final View view = inflater.inflate(R.layout.item_category_or_picture, parent, false);
        return new CategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        final CategoryHolder holder = (CategoryHolder) viewHolder;
        if (null != categories)
        {
            if (!categories.isEmpty())
            {
                final List<String> categoryEntry = categories.get(position);
                // Strips file extensions and numeric or spelled-out number suffixes, then turns
                // underscores into spaces. For example, "happy_birthday_two.png" loses ".png" and
                // "_two" and becomes "happy birthday".
                final String name = categoryEntry.get(1)
                        .replaceAll("\\.png|\\.jpg|\\.webp|_\\d+|_one|_two|_three|_four|_five|_six|_seven", "")
                        .replace("_", " ");
                holder.nameView.setText(name.trim());
                final String pictureAssetPath = categoryEntry.get(0);
                final Bitmap bitmap = ImageFileUtil.loadAssetBitmap(context, pictureAssetPath);
                if (bitmap != null)
                {
                    holder.pictureView.setImageBitmap(bitmap);
                }
                else
                {
                    // Clearing the image keeps a recycled holder from still showing the previous
                    // cell's bitmap when this asset fails to load.
                    holder.pictureView.setImageDrawable(null);
                }
                ViewGroup.LayoutParams params = holder.pictureView.getLayoutParams();
                params.width = ScreenLayout.cellWidth;
                params.height = ScreenLayout.rowHeight;
                holder.pictureView.setLayoutParams(params);
                // FIT_XY stretches the bitmap to the fixed cell size without keeping its aspect
                // ratio.
                holder.pictureView.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.pictureView.setBackgroundColor(context.getResources().getColor(R.color.colorLightGrey));
                holder.containerView.setOnClickListener(new CategoryPictureClickListener(this, pictureAssetPath));
            }
        }
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as zero rows, so nothing is bound until categories is set.
        return null != categories ? categories.size() : 0;
    }
}
