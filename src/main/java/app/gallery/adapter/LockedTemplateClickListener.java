/*
 * Click handler for locked template cells: instead of opening the template, it shows the unlock
 * dialog on the adapter's activity.
 */
package app.gallery.adapter;

import android.view.View;

import app.ads2.UnlockDialogs;

public class LockedTemplateClickListener implements View.OnClickListener {
    public final TemplateAdapter adapter;
    public LockedTemplateClickListener(TemplateAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        UnlockDialogs.showUnlockDialog(adapter.activity, "This template");
    }
}
