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
        // The horizontal panel alone decides, and both panels are set to the same state.
        if(activity.horizontalPanel.getVisibility() == View.VISIBLE){
            // GONE is set right after the scale animation starts, so the panel vanishes at once.
            activity.horizontalPanel.animate().scaleX(0f);
            activity.horizontalPanel.setVisibility(View.GONE);
            activity.verticalPanel.animate().scaleY(0f);
            activity.verticalPanel.setVisibility(View.GONE);
        }else {
            activity.horizontalPanel.animate().scaleX(1f);
            activity.horizontalPanel.setVisibility(View.VISIBLE);
            activity.verticalPanel.animate().scaleY(1f);
            activity.verticalPanel.setVisibility(View.VISIBLE);
        }
        activity.hideTools();
        // The layout is refreshed last, after the panels and tools change.
        activity.refreshLayout();
    }
}
