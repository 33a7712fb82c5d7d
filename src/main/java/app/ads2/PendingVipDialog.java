/*
 * Runnable that, when run, shows the VIP dialog through the given AppDialogs for the stored
 * activity and name, then clears FLAG_NOT_TOUCHABLE from the activity's window so it receives
 * touches.
 */
package app.ads2;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

public class PendingVipDialog implements Runnable {
    public final AppDialogs dialogs;
    public final Activity activity;
    public final View parentView;
    public final String name;

    public void run() {
        dialogs.showVipDialog(activity, name);
        activity.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public PendingVipDialog(AppDialogs dialogs, Activity activity, View parentView, String name) {
        this.dialogs = dialogs;
        this.activity = activity;
        this.parentView = parentView;
        this.name = name;
    }
}
