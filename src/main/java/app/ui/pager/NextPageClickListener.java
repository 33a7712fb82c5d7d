/*
 * Click handler that asks its Pager for the page after the current one and, when a listener is
 * set, forwards the result and refreshes the label. From the last page the request is out of
 * range, so goToPage returns ERROR.
 */
package app.ui.pager;

import android.view.View;

public class NextPageClickListener implements View.OnClickListener {

    public final Pager pager;

    public NextPageClickListener(Pager pager) {
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {

        String result = pager.goToPage(pager.getCurrentPage() + 1);
        Pager.PageChangeListener listener = pager.listener;
        if(listener != null) {
            listener.onPageChanged(result);
            pager.currentPageLabel.setText(String.valueOf(pager.getCurrentPage()));
        }
    }
}
