/*
 * Connects a view's click to the greeting card activity's template list and keeps no state except
 * the activity it was built with.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class ChangeTemplateClickListener implements View.OnClickListener {

    public final GreetingCardActivity activity;

    public ChangeTemplateClickListener(GreetingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each click forwards to activity.openTemplateList(); the clicked view is ignored.
        activity.openTemplateList();
    }
}
