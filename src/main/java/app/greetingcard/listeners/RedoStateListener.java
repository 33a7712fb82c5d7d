/*
 * Takes the bitmap of the next, redo, state from the greeting-card canvas and sets it back on that
 * canvas.
 */
package app.greetingcard.listeners;

import android.graphics.Bitmap;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;
import com.jalsanix.base_library.view.Canvas_MainView_Syntaxia_GreetingCard;

/**
 * Next-state counterpart of UndoStateListener.
 */
public class RedoStateListener implements Canvas_MainView_Syntaxia_GreetingCard.OnNextStateSetListener {
    public final GreetingCardActivity activity;
    public RedoStateListener(GreetingCardActivity activity){
        this.activity = activity;
    }
    @Override
    public void onBitmapChanged(Bitmap bmp) {
        // A null bitmap is skipped, so the canvas keeps its current image.
        if (bmp != null)
            activity.greetingCardCanvas.setCanvasBitmap(bmp);
    }
}
