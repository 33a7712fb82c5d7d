/*
 * Forwards each Pager page-change result to PageController.handleLoadResult for its owner, which
 * ignores "ERROR" results.
 */
package app.ads.pager;

import app.ui.pager.Pager;

public class ControllerLoadListener implements Pager.PageChangeListener {
    public final PageController owner;

    public ControllerLoadListener(PageController owner){
        this.owner = owner;
    }

    @Override
    public void onPageChanged(String result) {
        PageController.handleLoadResult(owner, result);
    }
}
