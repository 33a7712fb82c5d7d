/*
 * Click listener that only dismisses the dialog it was given. The AppDialogs argument is accepted
 * but not kept.
 */
package app.ads2;

import android.app.Dialog;
import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissClickListener(AppDialogs appDialogs, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
