/*
 * On downward scrolls that reach the list's end, requests the next page from the owner's Pager and
 * hands the result to PageController.handleLoadResult; it is registered only for non-inline
 * paging.
 */
package app.ads.pager;

import androidx.recyclerview.widget.RecyclerView;

public class ControllerScrollListener extends RecyclerView.OnScrollListener {
    public final PageController owner;

    public ControllerScrollListener(PageController owner){
        super();
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int visibleItemCount = owner.layoutManager.getChildCount();
        int totalItemCount = owner.layoutManager.getItemCount();
        int firstVisibleItemPos = owner.layoutManager.findFirstVisibleItemPosition();
        if (dy > 0) //check for scroll down
        {
            // load the next page once the end of the list is visible
            if (firstVisibleItemPos + visibleItemCount >= totalItemCount) {
                // Reached when, say, first visible 10 plus 5 on screen gives 15 >= 15 items; asks
                // for the current page + 1.
                String result = owner.loader.goToPage(owner.loader.getCurrentPage() + 1);
                PageController.handleLoadResult(owner, result);
            }
        }
    }
}
