package app.ui.pager;

import androidx.recyclerview.widget.RecyclerView;

public class PagerScrollListener extends RecyclerView.p {

    public final PagerController controller;

    public PagerScrollListener(PagerController controller) {
        this.controller = controller;
    }

    @Override
    public void b(RecyclerView recyclerView, int dx, int dy) {
        int visibleItemCount = controller.layoutManager.y();
        int totalItemCount   = controller.layoutManager.I();
        int firstVisibleItemPosition = controller.layoutManager.l1();

        // Only downward scrolls count. Past the last page goToPage returns "ERROR", and
        // applyPageChange then leaves the list unchanged.
        boolean loadMore = dy > 0 && firstVisibleItemPosition + visibleItemCount > totalItemCount;
        if (loadMore) {

            String result = controller.pager.goToPage(controller.pager.getCurrentPage() + 1);
            PagerController.applyPageChange(controller, result);
        }
    }
}
