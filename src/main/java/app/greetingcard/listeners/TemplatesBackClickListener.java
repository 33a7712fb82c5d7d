/*
 * Passes a click to the back-press handling of the templates list activity, so a view can act as
 * that screen's back button.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.ListCardTemplatesActivity;

public class TemplatesBackClickListener implements View.OnClickListener {
    public final ListCardTemplatesActivity templatesActivity;
    public TemplatesBackClickListener(ListCardTemplatesActivity templatesActivity){
        this.templatesActivity = templatesActivity;
    }
    @Override
    public void onClick(View v) {
        templatesActivity.onBackPressed();
    }
}
