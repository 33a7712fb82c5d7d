/*
 * Click handler that asks its Pager for the page before the current one and, when a listener is
 * set, forwards the result and updates the label. From page 1 the request is page 0, which
 * goToPage rejects.
 */
package app.ui.pager;

import android.view.View;

public class PrevPageClickListener implements View.OnClickListener {

    public final Pager pager;

    public PrevPageClickListener(Pager pager) {
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {

        String result = pager.goToPage(pager.getCurrentPage() - 1);
        Pager.PageChangeListener listener = pager.listener;
        if(listener != null) {
            listener.onPageChanged(result);
            pager.currentPageLabel.setText(String.valueOf(pager.getCurrentPage()));
        }
    }
}
