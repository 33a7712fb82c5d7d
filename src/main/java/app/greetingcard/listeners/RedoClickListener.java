package app.greetingcard.listeners;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.drawing.view.RedoBitmapObserver;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;
import com.jalsanix.base_library.view.Canvas_MainView_Syntaxia_GreetingCard;

public class RedoClickListener implements View.OnClickListener {

    public final GreetingCardActivity activity;

    public RedoClickListener(GreetingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Canvas_MainView_Syntaxia_GreetingCard canvas = activity.greetingCardCanvas;
        int step = canvas.undoStep;
        // Only a real step is advanced, meaning neither the sentinel nor negative; for example, 2
        // becomes 3.
        if(step != 77777777 && step >= 0){
            step++;
            canvas.undoStep = step;
        }
        int nextStep = canvas.undoStep;
        // The sentinel or a negative step, which were not advanced, are not loaded. The step stays
        // as it is and the redo limit listener is told.
        if(nextStep != 77777777 && nextStep > 0){
            LiveData history = canvas.viewModel.bitmaps;
            history.observe(canvas.lifecycleOwner, new RedoBitmapObserver(canvas, history));
        }else{
            canvas.nextListener.onBitmapChanged(null);
        }
    }

}
