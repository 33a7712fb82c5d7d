/*
 * Handles the keyboard's Done action on a text box by hiding the activity's text editor for that
 * box, passing along the template-border flag given at construction.
 */
package app.greetingcard.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.drawing.view.DraggableCanvasView;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class EditorDoneActionListener implements TextView.OnEditorActionListener {
    private final GreetingCardActivity activity;
    private final boolean templateBorder;

    public EditorDoneActionListener(GreetingCardActivity activity, boolean templateBorder) {
        this.activity = activity;
        this.templateBorder = templateBorder;
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            GreetingCardActivity.hideTextEditor(activity, (DraggableCanvasView) v, templateBorder);
        }
        // Returning false leaves the action unconsumed, so the default handling for it still runs.
        return false;
    }
}
