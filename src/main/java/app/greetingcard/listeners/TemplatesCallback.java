/*
 * Serves as the template adapter's callback and holds a reference to the templates activity. No
 * callback methods are overridden here.
 */
package app.greetingcard.listeners;

import app.gallery.adapter.TemplateAdapter;

import com.jalsanix.artist_greeting_card.ui.greeting_card.ListCardTemplatesActivity;

public class TemplatesCallback implements TemplateAdapter.TemplateCallback {
    public final ListCardTemplatesActivity templatesActivity;
    public TemplatesCallback(ListCardTemplatesActivity templatesActivity){
        this.templatesActivity = templatesActivity;
    }
}
