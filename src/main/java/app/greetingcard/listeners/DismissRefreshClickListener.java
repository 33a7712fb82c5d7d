/*
 * On click, closes the given dialog and then has the greeting-card canvas apply stroke width,
 * brush alpha and shadow again, so the brush takes the current values of all three.
 */
package app.greetingcard.listeners;

import android.app.Dialog;
import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class DismissRefreshClickListener implements View.OnClickListener {
    public final GreetingCardActivity activity;
    public final Dialog dialog;
    public DismissRefreshClickListener(GreetingCardActivity activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.greetingCardCanvas.applyStrokeWidth();
        activity.greetingCardCanvas.applyBrushAlpha();
        activity.greetingCardCanvas.applyShadow();
    }
}
