/*
 * Moves the drawing canvas one step back in its bitmap history. It computes the new step from the
 * canvas's current step and undo count, then either observes the bitmap history to load that step
 * or resets the step to 0 and reports a null bitmap to the undo listener.
 */
package app.greetingcard.listeners;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.drawing.view.UndoBitmapObserver;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;
import com.jalsanix.base_library.view.Canvas_MainView_Syntaxia_GreetingCard;

public class UndoClickListener implements View.OnClickListener {

    public final GreetingCardActivity activity;

    public UndoClickListener(GreetingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Canvas_MainView_Syntaxia_GreetingCard canvas = activity.greetingCardCanvas;
        int step;
        // 77777777 is the canvas's special step value; starting from it, undo goes from the end of the history
        if(canvas.undoStep == 77777777 && (step = canvas.undoCount) > 0){
            // Example: an undo count of 5 gives step 3; a count of 1 gives -1, which falls into
            // the reset branch below.
            step -= 2;
        }else{
            step = canvas.undoStep - 1;
        }
        canvas.undoStep = step;
        if(step != 77777777 && step >= 0){
            LiveData history = canvas.viewModel.bitmaps;
            history.observe(canvas.lifecycleOwner, new UndoBitmapObserver(canvas, history));
        }else{
            // An out-of-range step, such as -1 reached from step 0, is set back to 0, so repeated
            // undos stay at the first step.
            canvas.undoStep = 0;
            canvas.undoListener.onBitmapChanged(null);
        }
    }

}
