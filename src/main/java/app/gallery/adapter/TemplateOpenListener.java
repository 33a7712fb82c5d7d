/*
 * Handles a click on an unlocked template. When the adapter has a callback, which must be a
 * TemplatesCallback, it stores the template's asset name in preferences as the current background
 * picture and opens GreetingCardActivity from the callback's activity.
 */
package app.gallery.adapter;

import app.util.PreferenceStore;
import android.os.Bundle;
import android.view.View;

import app.greetingcard.listeners.TemplatesCallback;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class TemplateOpenListener  implements View.OnClickListener{

    public final TemplateAdapter adapter;
    public final String pictureName;

    public TemplateOpenListener(TemplateAdapter adapter, String pictureName) {
        this.adapter = adapter;
        this.pictureName = pictureName;
    }

    @Override
    public void onClick(View view) {
        // The callback is read at click time, so one set after binding still takes effect; with
        // none set, the click does nothing.
        TemplateAdapter.TemplateCallback callback = adapter.callback;
        if (callback != null) {
            TemplatesCallback templatesCallback = (TemplatesCallback) callback;
            // remember the chosen template, then open the card editor
            PreferenceStore.putString(templatesCallback.templatesActivity.getApplicationContext(), "currentBackGroundPicture", pictureName);
            PreferenceStore.openActivity(templatesCallback.templatesActivity, GreetingCardActivity.class, new Bundle());
        }
    }
}
