/*
 * Click handler that moves its Pager to page 1. When a listener is set, it passes the goToPage
 * result to that listener and then shows the current page number in the label.
 */
package app.ui.pager;

import android.view.View;

public class FirstPageClickListener implements View.OnClickListener {

    public final Pager pager;

    public FirstPageClickListener(Pager pager) {
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {

        String result = pager.goToPage(1);
        Pager.PageChangeListener listener = pager.listener;
        if(listener != null) {
            listener.onPageChanged(result);
            pager.currentPageLabel.setText(String.valueOf(pager.getCurrentPage()));
        }
    }
}
