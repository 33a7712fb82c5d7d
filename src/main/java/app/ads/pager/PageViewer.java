/*
 * Shows slices of a preloaded page list in a template adapter, driven by a Pager whose results
 * arrive through ViewerLoadListener or, for non-inline paging, through ViewerScrollListener. The
 * caller must set pages before any load can show anything.
 */
package app.ads.pager;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.gallery.adapter.TemplateAdapter;
import app.ui.pager.Pager;

public class PageViewer {
    public Activity activity;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public List<List<String>> pages;
    public TemplateAdapter adapter;
    public Pager loader;

    public PageViewer(Activity activity, RecyclerView recyclerView, LinearLayoutManager layoutManager, TemplateAdapter adapter, Dialog waitDialog, boolean showPagesInline){
        this.activity = activity;
        this.layoutManager = layoutManager;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        loader = new Pager(activity, null, showPagesInline);
        loader.listener = new ViewerLoadListener(this);

        if (!loader.showInline) {
            recyclerView.addOnScrollListener(new ViewerScrollListener(this));
        }
    }

    /**
     * Ignores "ERROR"; inline mode shows only the Pager's current range and scrolls to the top,
     * otherwise pages 0 through the end index are shown, so the list grows.
     */
    public static void handleLoadResult(PageViewer owner, String result){
        if (!result.equals("ERROR"))
        {
            if(owner.loader.showInline){
                owner.loadPages(owner.loader.pageStartIndex, owner.loader.pageEndIndex);
                owner.recyclerView.scrollToPosition(0);
            }else{
                owner.loadPages(0, owner.loader.pageEndIndex);
            }
        }
    }

    /**
     * The range is inclusive: start 1, end 3 over 4 pages gives pages 1 to 3, passed to setItems.
     * Null pages, or end >= size, leaves the adapter unchanged.
     */
    public void loadPages(int start, int end){
        List<List<String>> selectedPages = new ArrayList<>();
        if(pages != null && pages.size() > end){
            for(int i = start; i <= end; i++)
                selectedPages.add(pages.get(i));
            adapter.setItems(selectedPages);
        }
    }
}
