/*
 * Answers one change of a bitmap-list LiveData for redo. The bitmap at the card's undoStep goes to
 * nextListener, or null goes there when that step is out of range. All observers the card's
 * lifecycle owner holds on that LiveData are then removed, so it fires once.
 */
package app.drawing.view;

import androidx.lifecycle.Observer;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;


import com.jalsanix.base_library.view.Canvas_MainView_Syntaxia_GreetingCard;

import java.util.List;

public class RedoBitmapObserver implements Observer {
    public final Canvas_MainView_Syntaxia_GreetingCard card;
    public final LiveData data;
    public RedoBitmapObserver(Canvas_MainView_Syntaxia_GreetingCard card, LiveData data) {
        this.card = card;
        this.data = data;
    }
    @Override
    public void onChanged(Object bitmapObj) {
        List<Bitmap> bitmapList = (List<Bitmap>) bitmapObj;
        if (this.card.nextListener != null) {
            // A hit also sets pendingCommit on the card and leaves undoStep unchanged.
            if (!bitmapList.isEmpty() && this.card.undoStep < bitmapList.size()) {
                this.card.pendingCommit = true;
                this.card.nextListener.onBitmapChanged(
                        bitmapList.get(this.card.undoStep)
                );
            } else {
                // Only a miss moves the step back, and never below 0, so an empty list at step 0
                // keeps 0.
                if (this.card.undoStep > 0) this.card.undoStep--;
                this.card.nextListener.onBitmapChanged(null);
            }
        }
        this.data.removeObservers(this.card.lifecycleOwner);
    }
}
