/*
 * Connects a Pager to a RecyclerView's CategoryAdapter. Page changes reported by the Pager become
 * a new sublist of items for the adapter. Inline mode shows only the current page's slice.
 * Otherwise the adapter gets everything from index 0 to the current page's end, so the list grows
 * page by page. The constructor leaves items null, and updates do nothing until it is set.
 */
package app.ui.pager;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.gallery.CategoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class PagerController {

    /**
     * Copies items from start to end inclusive into a new list for the adapter. Nothing changes
     * when items is null or does not hold index pageEndIndex.
     */
    public void updateItemRange(int pageStartIndex, int pageEndIndex) {

        ArrayList<List<String>> newItems = new ArrayList<>();

        // The size check guards items.get; for example, pageEndIndex 29 needs at least 30 items.
        if(items != null && items.size() > pageEndIndex) {

            for(int i = pageStartIndex; i <= pageEndIndex; i++) {
                newItems.add(items.get(i));
            }

            adapter.categories = newItems;
            // notify the adapter's observers that its data changed
            adapter.notifyDataSetChanged();
        }
    }

    public Activity activity;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public CategoryAdapter adapter;
    public Pager pager;

    public List<List<String>> items;

    /**
     * ERROR results skip the update, so a rejected page move leaves the adapter showing what it
     * already had.
     */
    public static void applyPageChange(PagerController controller, String result) {

        if(!result.equals("ERROR")) {

            if(controller.pager.showInline) {
                controller.updateItemRange(controller.pager.pageStartIndex, controller.pager.pageEndIndex);
                // Scrolls back to the top so the new page starts from its first row.
                controller.recyclerView.scrollToPosition(0);
			} else {
                controller.updateItemRange(0, controller.pager.pageEndIndex);
            }

        }
    }

    public PagerController(Activity activity,
                           RecyclerView rv, LinearLayoutManager lm, CategoryAdapter ca,
                           Dialog dialog, boolean showInline) {

        this.activity = activity;
        this.layoutManager = lm;
        this.recyclerView = rv;
        this.adapter = ca;
        this.pager = new Pager(activity, dialog, showInline);
        this.pager.listener = new PageChangeForwarder(this);

        // Only non-inline mode loads more on scroll; inline mode relies on the buttons.
        if(!this.pager.showInline)
            this.recyclerView.addOnScrollListener(new PagerScrollListener(this));
    }
}
