/*
 * Removes the selected picture from the card: it takes the view out of the canvas container, hides
 * it, drops it from the shared image list and recycles its bitmap, then hides the toolbars.
 * Nothing happens when the container or the current picture view is null.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;
import com.jalsanix.base_library.view.Canvas_MainView_Syntaxia_GreetingCard;

import java.util.ArrayList;

public class RemoveImageClickListener implements View.OnClickListener {

    public final GreetingCardActivity activity;

    public RemoveImageClickListener(GreetingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if(activity.canvasContainer != null && activity.currentPictureView != null){

            activity.canvasContainer.removeView(activity.currentPictureView);
            activity.currentPictureView.setVisibility(View.GONE);
            if(activity.currentPictureView != null){
                // When the picture sits at the base elevation, the activity's static picture view
                // list is replaced by a new empty list.
                if(activity.currentPictureView.getElevation() == GreetingCardActivity.baseElevation){
                    GreetingCardActivity.pictureViews = new ArrayList<>();
                }
                if(Canvas_MainView_Syntaxia_GreetingCard.imageViewList.contains(activity.currentPictureView)){
                    Canvas_MainView_Syntaxia_GreetingCard.imageViewList.remove(activity.currentPictureView);
                }
                // Recycling comes after the view is detached and taken out of the list, because a
                // recycled bitmap can no longer be drawn.
                activity.currentPictureView.getBitmap().recycle();
            }

            activity.hideToolbars();
        }
    }
}
