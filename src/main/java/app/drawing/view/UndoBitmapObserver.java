/*
 * Answers one change of a bitmap-list LiveData for undo. It sends the bitmap at the card's
 * undoStep to undoListener, or null when that index is out of range, and then removes the
 * observers that the card's lifecycle owner holds on it.
 */
package app.drawing.view;

import androidx.lifecycle.Observer;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;


import com.jalsanix.base_library.view.Canvas_MainView_Syntaxia_GreetingCard;

import java.util.List;

public class UndoBitmapObserver implements Observer {
    public final Canvas_MainView_Syntaxia_GreetingCard card;
    public final LiveData data;
    public UndoBitmapObserver(Canvas_MainView_Syntaxia_GreetingCard card, LiveData data) {
        this.card = card;
        this.data = data;
    }
    @Override
    public void onChanged(Object bitmapList) {
        List<Bitmap> list = (List<Bitmap>) bitmapList;
        if (this.card.undoListener != null) {
            if (!list.isEmpty() && this.card.undoStep < list.size()) {
                this.card.pendingCommit = true;
                this.card.undoListener.onBitmapChanged(list.get(this.card.undoStep));
            } else {
                // Unlike the redo observer, a miss here leaves undoStep unchanged.
                this.card.undoListener.onBitmapChanged(null);
            }
        }
        this.data.removeObservers(this.card.lifecycleOwner);
    }
}
