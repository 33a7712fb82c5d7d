/*
 * Long-press handler for a text box that first drops the box's focus and then makes it the
 * activity's selected text box.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class FocusClearLongClickListener implements View.OnLongClickListener {
    private final GreetingCardActivity activity;
    private final boolean templateBorder;

    public FocusClearLongClickListener(GreetingCardActivity activity, boolean templateBorder) {
        this.activity = activity;
        this.templateBorder = templateBorder;
    }

    @Override
    public boolean onLongClick(View v) {
        v.clearFocus();
        GreetingCardActivity.selectTextBoxFor(activity, v, true, false);
        // False reports the long press as not consumed, so default long-press handling still
        // proceeds.
        return false;
    }
}
