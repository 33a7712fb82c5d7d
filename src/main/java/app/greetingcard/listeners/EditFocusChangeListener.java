/*
 * Reacts to focus changes on a text box. Gaining focus selects the box in the activity and keeps
 * the soft keyboard shown, while losing focus hides the activity's text editor.
 */
package app.greetingcard.listeners;

import android.view.View;
import android.view.WindowManager;

import app.drawing.view.DraggableCanvasView;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class EditFocusChangeListener implements View.OnFocusChangeListener {
    private final GreetingCardActivity activity;
    private final boolean templateBorder;

    public EditFocusChangeListener(GreetingCardActivity activity, boolean templateBorder) {
        this.activity = activity;
        this.templateBorder = templateBorder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            GreetingCardActivity.selectTextBoxFor(activity, v, true, false);
            v.requestFocus();
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        } else {
            // The cast requires the listener to be attached to a DraggableCanvasView;
            // templateBorder is passed through unchanged.
            GreetingCardActivity.hideTextEditor(activity, (DraggableCanvasView) v, templateBorder);
        }
    }
}
