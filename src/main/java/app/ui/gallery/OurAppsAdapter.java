/*
 * Lists AppItem rows with a label, an icon and a button image, and picks one of two row layouts
 * from the page type. Each bound row gets accessibility descriptions built from string resources.
 * It also gets an ItemClickListener that reads this adapter's listener only when tapped, so the
 * listener can be set at any time.
 */
package app.ui.gallery;

import com.jalsanix.artist_greeting_card.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.StringResources;
import app.model.AppItem;

import java.util.List;

public class OurAppsAdapter extends RecyclerView.Adapter
{

    public final Context context;

    public LayoutInflater inflater;
    /**
     * When null, no rows are shown; when set, each position maps directly to one AppItem.
     */
    public List<AppItem> items;

    public OnItemClickListener listener;
    /**
     * The constructor always overwrites this default. The value passed in must not be null,
     * because onCreateViewHolder calls equals on it.
     */
    public String pageType = "";


    public class ItemHolder extends RecyclerView.ViewHolder
    {

        public TextView titleView;
        public ImageView iconView;
        public ImageView buttonView;
        public View containerView;

        public ItemHolder(View itemView)
        {
            super(itemView);
            titleView = itemView.findViewById(R.id.page_text_1);
            iconView = itemView.findViewById(R.id.page_icon_drawable_1);
            buttonView = itemView.findViewById(R.id.page_button_drawable_1);
            containerView = itemView.findViewById(R.id.grand_layout);
        }
    }

    public static interface OnItemClickListener
    {
    }

    public OurAppsAdapter(Context context, String pageType)
    {
        this.context = context;
        this.pageType = pageType;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        final View view;
        // Only the exact string "ourAppsPage" selects item_our_apps. Every other value, including
        // the empty string, gets item_home.
        if (pageType.equals("ourAppsPage"))
        {
            view = inflater.inflate(R.layout.item_our_apps, parent, false);
        }
        else
        {
            view = inflater.inflate(R.layout.item_home, parent, false);
        }
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        final ItemHolder holder = (ItemHolder) viewHolder;
        if (null != items)
        {
            final AppItem item = items.get(position);
            holder.titleView.setText(item.label);
            holder.iconView.setImageDrawable(item.icon);
            holder.buttonView.setImageDrawable(item.selectedIcon);
            // Here the label is joined to the resource strings with no separator, while the
            // container description puts a space between them.
            holder.iconView.setContentDescription(item.label + context.getResources().getString(StringResources.list_item_picture));
            holder.buttonView.setContentDescription(item.label + context.getResources().getString(StringResources.item_icon));
            holder.containerView.setContentDescription(context.getResources().getString(StringResources.item_get_at_app_store) + " " + item.label);
            holder.containerView.setOnClickListener(new ItemClickListener(this, item));
        }
    }

    @Override
    public int getItemCount()
    {
        // A null items list counts as zero rows.
        return null != items ? items.size() : 0;
    }
}
