/*
 * Recycler adapter that shows background pictures from the app's assets, where each item is a
 * two-string list holding a title and an asset name. Binding cleans the title for display, sizes
 * the picture to ScreenLayout's item size, loads the bitmap with fallbacks and paints the cell in
 * the adapter's current color. Clicks go to PictureClickListener, which reads the callback and the
 * color from this adapter at click time, so both can be set after binding.
 */
package app.gallery.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads2.ImageFileUtil;
import app.ads2.ScreenLayout;

import com.jalsanix.artist_greeting_card.R;

import java.util.List;

public class BackgroundPickerAdapter extends RecyclerView.Adapter<BackgroundPickerAdapter.BackgroundHolder> {
    /**
     * Each inner list holds the title at index 0 and the asset path at index 1; while this is
     * null, the adapter shows no rows.
     */
    public List<List<String>> items;

    public final Context context;

    /**
     * Must be a ListBackgroundCallback for clicks to work, since PictureClickListener casts it;
     * while it is null, clicks do nothing.
     */
    public BackgroundCallback callback;
    public LayoutInflater inflater;
    public int backgroundColor;

    public BackgroundPickerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.backgroundColor = context.getResources().getColor(R.color.colorWhite);
    }

    @Override
    public BackgroundHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_category_or_picture_gc_bg, parent, false);
        return new BackgroundHolder(view);
    }

    @Override
    public void onBindViewHolder(BackgroundHolder holder, int position) {
        if (items != null) {
            List<String> list = items.get(position);
            String pictureName = list.get(1);
            String pictureTitle = list.get(0);
            // strip file extensions and numbering suffixes to get a readable title
            pictureTitle = pictureTitle.replaceAll(".png|.jpg|.webp" +
                            "|\\d|_\\d" +
                            "|_one|_two|_three|_four|_five|_six|_seven",
                    ""
            ).replaceAll("_", " ");
            // Example: 'happy_birthday_2.webp' loses '_2' and '.webp', and then its underscores
            // become spaces, giving 'happy birthday'. A bare digit is removed anywhere in the
            // name.
            holder.title.setText(pictureTitle);
            ViewGroup.LayoutParams params = holder.picture.getLayoutParams();
            params.width = ScreenLayout.itemWidth;
            params.height = ScreenLayout.itemHeight;
            holder.picture.setLayoutParams(params);

            // A .webp name is retried as .png and a .png name as .jpg; if every try returns null,
            // the bundled blank picture is shown instead.
            Bitmap bitmap = ImageFileUtil.loadAssetBitmap(context, pictureName);
            if (bitmap == null) {
                bitmap = ImageFileUtil.loadAssetBitmap(context, pictureName.replace(".webp", ".png"));
            }
            if (bitmap == null) {
                bitmap = ImageFileUtil.loadAssetBitmap(context, pictureName.replace(".png", ".jpg"));
            }
            if (bitmap == null) {
                bitmap = ImageFileUtil.loadAssetBitmap(context, "artist/default_image/0_default_blank_picture.webp");
            }

            holder.picture.setImageBitmap(bitmap);
            holder.layout.setBackgroundColor(backgroundColor);
            holder.layout.setOnClickListener(new PictureClickListener(this, pictureName));
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Repaints every cell with the new color through a full rebind; the same value is what a later
     * click stores.
     */
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        notifyDataSetChanged();
    }

    public interface BackgroundCallback {
    }

    public class BackgroundHolder extends RecyclerView.ViewHolder {
        public ImageView picture;
        public TextView title;
        public LinearLayout layout;

        public BackgroundHolder(View view) {
            super(view);

            picture = view.findViewById(R.id.list_item_picture);

            layout = view.findViewById(R.id.grand_layout);

            title = view.findViewById(R.id.list_item_name);

        }

    }
}
