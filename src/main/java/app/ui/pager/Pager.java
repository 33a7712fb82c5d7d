/*
 * Keeps 1-based page state for totalItems items split into pages of pageSize, plus the inclusive
 * index range of the current page. setItems computes the page count and clamps the current page,
 * goToPage moves to a page and returns a status string, and updateRange recomputes the start and
 * end indexes. In inline mode the constructor connects four navigation buttons to the click
 * listener classes; otherwise it hides the pager views.
 */
package app.ui.pager;

import com.jalsanix.artist_greeting_card.R;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;


public class Pager {

    public int pageCount;
    /**
     * 0 means no page has been set yet; getCurrentPage turns it into 1 when read.
     */
    public int currentPage;
    public int pageStartIndex;
    public int pageEndIndex;
    public int totalItems;
    public int pageSize;
    /**
     * Index of the last item, totalItems minus 1; updateRange caps pageEndIndex at this value.
     */
    public int lastIndex;

    public Activity activity;
    public Dialog dialog;

    public TextView firstButton, lastButton, previousButton, nextButton, currentPageLabel;

    public View container;

    public boolean showInline;

    public PageChangeListener listener;

    public int getCurrentPage() {
        if (currentPage == 0)
            currentPage = 1;
        return currentPage;
    }

    public String goToPage(int requestedPage) {

        // Turns an unset page 0 into 1 even when the request below is rejected.
        getCurrentPage();

        String result = "OK";

        // An out-of-range request leaves currentPage and the index range unchanged and yields
        // ERROR.
        if(requestedPage >= 1 && requestedPage <= pageCount) {
            this.currentPage = requestedPage;
            updateRange();
        } else {
            result = "ERROR";
        }

        // These checks run after the range test, so a valid request for page 1 or the last page
        // reports FIRST_PAGE or LAST_PAGE instead of OK. With only one page, FIRST_PAGE wins.
        if(requestedPage == 1) {
            result = "FIRST_PAGE";
        } else if(requestedPage == pageCount) {
            result = "LAST_PAGE";
        }

        return result;
    }

    public interface PageChangeListener {
        void onPageChanged(String result);
    }

    public final void updateRange() {

        int currentPage = getCurrentPage();

        // Example: page 3 with pageSize 10 gives start 20 and end 29. With 25 items lastIndex is
        // 24, so page 3 ends at 24.
        pageStartIndex = (currentPage - 1) * pageSize;
        pageEndIndex = pageStartIndex + (pageSize - 1);

        if(pageEndIndex >= lastIndex) {
            pageEndIndex = lastIndex;
        }
    }

    public Pager(Activity activity, Dialog dialog, boolean showInline) {

        this.activity = activity;
        this.dialog = dialog;

        if(showInline) {

            if (dialog == null) {

                firstButton = activity.findViewById(R.id.goto_page_first);
                previousButton = activity.findViewById(R.id.goto_page_previous);
                nextButton = activity.findViewById(R.id.goto_page_next);
                currentPageLabel = activity.findViewById(R.id.goto_page_current);
                lastButton = activity.findViewById(R.id.goto_page_last);

                container = activity.findViewById(R.id.pager_views_container);
            } else {

                firstButton = dialog.findViewById(R.id.goto_page_first);
                previousButton = dialog.findViewById(R.id.goto_page_previous);
                nextButton = dialog.findViewById(R.id.goto_page_next);
                currentPageLabel = dialog.findViewById(R.id.goto_page_current);
                lastButton = dialog.findViewById(R.id.goto_page_last);

                container = dialog.findViewById(R.id.pager_views_container);
            }

            currentPageLabel.setText(String.valueOf(getCurrentPage()));

            previousButton.setOnClickListener(new PrevPageClickListener(this));
            nextButton.setOnClickListener(new NextPageClickListener(this));
            firstButton.setOnClickListener(new FirstPageClickListener(this));
            lastButton.setOnClickListener(new LastPageClickListener(this));

            this.showInline = showInline;

            container.setVisibility(View.VISIBLE);

        } else {

            if (dialog == null) {
                container = activity.findViewById(R.id.pager_views_container);
            } else {
                container = dialog.findViewById(R.id.pager_views_container);
            }

            // In non-inline mode the buttons stay unset and get no click listeners;
            // PagerController advances pages from scrolling instead.
            container.setVisibility(View.GONE);
        }

    }

    public void setItems(int totalItems, int pageSize) {

        this.pageSize = pageSize;
        this.totalItems = totalItems;

        // Example: 25 items at 10 per page gives 2 here, and the remainder of 5 then adds a third
        // page.
        pageCount = (totalItems / pageSize);

        // add additional page if total items is not divisible by items per page
        if( (totalItems % pageSize) > 0 )
            pageCount += 1;

        // add one page if we have items and page was calculated zero
        if( totalItems > 0 && pageCount == 0)
            pageCount = 1;

        this.lastIndex = totalItems - 1;

        // A page past the new count moves back to the last page.
        if( getCurrentPage() > pageCount )
            currentPage = pageCount;

        updateRange();
        // Reapplies the current page to the new counts.
        goToPage(getCurrentPage());
    }
}
