/*
 * Runnable that, when run, shows the rating dialog through the given AppDialogs for the stored
 * activity and view, then clears FLAG_NOT_TOUCHABLE from the activity's window so it receives
 * touches.
 */
package app.ads2;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

public class PendingRatingDialog implements Runnable {
    public final AppDialogs dialogs;
    public final Activity activity;
    public final View parentView;

    public void run() {
        dialogs.showRatingDialog(activity, parentView);
        activity.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public PendingRatingDialog(AppDialogs dialogs, Activity activity, View parentView) {
        this.dialogs = dialogs;
        this.activity = activity;
        this.parentView = parentView;
    }
}
