/*
 * Submit handler for the VIP dialog. It dismisses the dialog first, then asks the owning
 * AppDialogs to open the ads-free purchase screen for the stored activity and fromScreen.
 */
package app.ads2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class VipSubmitListener implements View.OnClickListener {

    public final Dialog dialog;
    public final Activity activity;
    public final String fromScreen;
    public final AppDialogs owner;

    public VipSubmitListener(AppDialogs owner, Dialog dialog, Activity activity, String fromScreen) {
        this.owner = owner;
        this.dialog = dialog;
        this.activity = activity;
        this.fromScreen = fromScreen;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        owner.purchaseAdsFree(activity, fromScreen);
    }

}
