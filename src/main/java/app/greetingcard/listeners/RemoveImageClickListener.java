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

        if(activity.cardLayout != null && activity.selectedImage != null){

            // The view leaves the layout and is hidden before its bitmap is recycled, so it is not
            // drawn from a recycled bitmap.
            activity.cardLayout.removeView(activity.selectedImage);
            activity.selectedImage.setVisibility(View.GONE);
            if(activity.selectedImage != null){
                // Removing the image at top elevation clears the whole layer order list, not just
                // this entry.
                if(activity.selectedImage.getElevation() == GreetingCardActivity.topElevation){
                    GreetingCardActivity.layerOrder = new ArrayList<>();
                }
                if(Canvas_MainView_Syntaxia_GreetingCard.syntaxiaViews.contains(activity.selectedImage)){
                    Canvas_MainView_Syntaxia_GreetingCard.syntaxiaViews.remove(activity.selectedImage);
                }
                // Recycling comes last because the bitmap can no longer be drawn after it.
                activity.selectedImage.getBitmap().recycle();
            }

            activity.closeAllPanels();
        }
    }
}
