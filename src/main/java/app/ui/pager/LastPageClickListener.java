/*
 * Click handler that moves its Pager to pageCount, the last page. It forwards the result string to
 * the pager's listener and refreshes the page label only when a listener exists.
 */
package app.ui.pager;

import android.view.View;

public class LastPageClickListener implements View.OnClickListener {

    public final Pager pager;

    public LastPageClickListener(Pager pager) {
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {

        String result = pager.goToPage(pager.pageCount);
        Pager.PageChangeListener listener = pager.listener;
        if(listener != null) {
            listener.onPageChanged(result);
            pager.currentPageLabel.setText(String.valueOf(pager.getCurrentPage()));
        }
    }
}
