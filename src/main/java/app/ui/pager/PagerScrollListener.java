/*
 * In non-inline mode, when the user scrolls down and the last loaded row is on screen, advances
 * the Pager one page and hands the result to PagerController.applyPageChange.
 */
package app.ui.pager;

import androidx.recyclerview.widget.RecyclerView;

public class PagerScrollListener extends RecyclerView.OnScrollListener {

    public final PagerController controller;

    public PagerScrollListener(PagerController controller) {
        this.controller = controller;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int visibleItemCount = controller.layoutManager.getChildCount();
        int totalItemCount   = controller.layoutManager.getItemCount();
        int firstVisibleItemPosition = controller.layoutManager.findFirstVisibleItemPosition();

        // Example: first visible position 20 plus 10 visible rows reaches 30 total, so a downward
        // scroll loads the next page.
        boolean loadMore = dy > 0 && firstVisibleItemPosition + visibleItemCount >= totalItemCount;
        if (loadMore) {

            String result = controller.pager.goToPage(controller.pager.getCurrentPage() + 1);
            PagerController.applyPageChange(controller, result);
        }
    }
}
