/*
 * Lets a Pager report page changes to a PagerController by passing each result string to
 * PagerController.applyPageChange.
 */
package app.ui.pager;

public class PageChangeForwarder implements Pager.PageChangeListener {

    public final PagerController pager;

    public PageChangeForwarder(PagerController pager) {
        this.pager = pager;
    }

    @Override
    public void onPageChanged(String result) {
        PagerController.applyPageChange(pager, result);
    }
}
