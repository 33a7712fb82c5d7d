/*
 * Forwards each Pager page-change result to PageViewer.handleLoadResult for its owner, which
 * ignores "ERROR" results.
 */
package app.ads.pager;

import app.ui.pager.Pager;

public class ViewerLoadListener implements Pager.PageChangeListener {
    public final PageViewer owner;

    public ViewerLoadListener(PageViewer owner){
        this.owner = owner;
    }

    @Override
    public void onPageChanged(String result) {
        PageViewer.handleLoadResult(owner, result);
    }
}
