/*
 * Shows or hides the card's header and footer together. A visible header leads both to be scaled
 * to zero and hidden, otherwise both are scaled back to full size and shown. Then the toolbars are
 * closed and the parent view is laid out again.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class ToggleViewsClickListener implements View.OnClickListener {
    public final GreetingCardActivity activity;
    public ToggleViewsClickListener(GreetingCardActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Only the header's visibility is tested, so the footer always takes the header's new
        // state.
        if(activity.pageHeaderContainer.getVisibility() == View.VISIBLE){
            activity.pageHeaderContainer.animate().scaleX(0f);
            activity.pageHeaderContainer.setVisibility(View.GONE);
            activity.pageFooterContainer.animate().scaleY(0f);
            activity.pageFooterContainer.setVisibility(View.GONE);
        }else {
            activity.pageHeaderContainer.animate().scaleX(1f);
            activity.pageHeaderContainer.setVisibility(View.VISIBLE);
            activity.pageFooterContainer.animate().scaleY(1f);
            activity.pageFooterContainer.setVisibility(View.VISIBLE);
        }
        activity.hideToolbars();
        activity.parentView.requestLayout();
    }
}
