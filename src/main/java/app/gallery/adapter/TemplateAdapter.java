/*
 * Recycler adapter for template thumbnails from the app's assets, where each item is a two-string
 * list holding an asset name and a title. setItems installs the list and derives a limit from its
 * size. Binding sizes and loads each picture, then passes the limit and the position to
 * UnlockDialogs.shouldShowAd. That call decides whether the cell becomes a locked one that opens
 * the unlock dialog or an open one whose asset name goes to TemplateOpenListener.
 */
package app.gallery.adapter;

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
import app.ads2.UnlockDialogs;

import com.jalsanix.artist_greeting_card.R;

import java.util.List;

public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.TemplateHolder> {

    public final Activity activity;
    public final Context context;
    /**
     * Index 0 is the asset path and index 1 the title, the reverse of BackgroundPickerAdapter's
     * order.
     */
    public List<List<String>> items;
    public LayoutInflater inflater;
    /**
     * Half the item count, capped at 20, and set only by setItems; it stays 0 if items is assigned
     * directly.
     */
    public int limit;

    /**
     * Must be a TemplatesCallback, since TemplateOpenListener casts it; while it is null, open
     * clicks do nothing.
     */
    public TemplateCallback callback;

    public TemplateAdapter(Activity activity) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public TemplateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_category_template, parent, false);
        return new TemplateHolder(view);
    }

    @Override
    public void onBindViewHolder(TemplateHolder holder, int position) {
        if (items != null && !items.isEmpty()) {
            List<String> list = items.get(position);
            String pictureName = list.get(0);
            String pictureTitle = list.get(1);
            // Each matched piece becomes a space rather than vanishing: 'flower_2.png' becomes
            // 'flower' followed by two spaces.
            pictureTitle = pictureTitle.replaceAll(
                    ".png|.jpg|.webp|" +
                            "_\\d|_one|_two|_three|_four|_five|_six|_seven",
                    " "
            ).replace("_", " ");
            holder.title.setVisibility(View.GONE);

            ViewGroup.LayoutParams params = holder.picture.getLayoutParams();
            params.width = ScreenLayout.itemWidth;
            params.height = ScreenLayout.itemHeight;
            holder.picture.setLayoutParams(params);

            // The fallbacks mirror BackgroundPickerAdapter but have no blank default, so a picture
            // missing in every form sets a null bitmap.
            Bitmap bitmap = ImageFileUtil.loadAssetBitmap(context, pictureName);
            if (bitmap == null) {
                bitmap = ImageFileUtil.loadAssetBitmap(context, pictureName.replace(".webp", ".png"));
            }
            if (bitmap == null) {
                bitmap = ImageFileUtil.loadAssetBitmap(context, pictureName.replace(".png", ".jpg"));
            }

            holder.picture.setImageBitmap(bitmap);
            holder.picture.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.layout.setContentDescription(context.getResources().getString(R.string.item_get_at_app_store) + " " + "picture name");

            // locked templates show the VIP badge and the unlock dialog instead of opening
            if (UnlockDialogs.shouldShowAd(limit, position)) {
                holder.layout.setOnClickListener(new LockedTemplateClickListener(this));
                holder.vipBadge.setVisibility(View.VISIBLE);
            } else {
                holder.layout.setOnClickListener(new TemplateOpenListener(this, pictureName));
                holder.vipBadge.setVisibility(View.GONE);
            }
        }
    }

    /**
     * items must not be null, because its size is read at once. Example: 30 items give a limit of
     * 15, while 50 give 25, which is capped to 20.
     */
    public void setItems(List<List<String>> items) {
        this.items = items;
        limit = items.size() / 2;
        if (limit > 20) {
            limit = 20;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public interface TemplateCallback {
    }

    public class TemplateHolder extends RecyclerView.ViewHolder {
        public ImageView picture;

        public ImageView vipBadge;

        public View layout;

        public TextView title;

        public TemplateHolder(View view) {
            super(view);

            picture = view.findViewById(R.id.list_item_picture);

            vipBadge = view.findViewById(R.id.list_item_vip_only);

            layout = view.findViewById(R.id.grand_layout);

            title = view.findViewById(R.id.list_item_name);
        }
    }
}
