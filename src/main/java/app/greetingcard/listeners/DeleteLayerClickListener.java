/*
 * Deletes the selected text box: it finds the matching view in the shared static text view list by
 * list id, removes it from the canvas container and from that list, then hides the toolbars and
 * resets text box state. Nothing happens when either the container or the current text view is
 * null.
 */
package app.greetingcard.listeners;

import android.view.View;

import app.drawing.view.DraggableCanvasView;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;
import com.jalsanix.base_library.view.Canvas_MainView_Syntaxia_GreetingCard;

public class DeleteLayerClickListener implements View.OnClickListener {

    public final GreetingCardActivity activity;

    public DeleteLayerClickListener(GreetingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.canvasContainer != null && activity.currentTextView != null) {
            // Views are matched by list id, not by reference, and the loop stops at the first
            // match, so at most one view is removed.
            for (DraggableCanvasView textView : Canvas_MainView_Syntaxia_GreetingCard.textViewList) {
                if (textView.getCurrentListId() == activity.currentTextView.getCurrentListId()) {
                    activity.hideKeyboard();
                    activity.canvasContainer.clearFocus();
                    activity.canvasContainer.removeView(textView);
                    Canvas_MainView_Syntaxia_GreetingCard.textViewList.remove(textView);
                    break;
                }
            }

            // These run whenever the container and a current text view exist, even if no list
            // entry matched.
            activity.hideToolbars();

            activity.resetTextBoxState();
        }
    }
}
