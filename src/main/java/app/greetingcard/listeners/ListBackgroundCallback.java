/*
 * Serves as the background picker adapter's callback and holds a reference to the list activity.
 * No callback methods are overridden here.
 */
package app.greetingcard.listeners;

import app.gallery.adapter.BackgroundPickerAdapter;

import com.jalsanix.artist_greeting_card.ui.greeting_card.ListCardBackgroundActivity;

public class ListBackgroundCallback implements BackgroundPickerAdapter.BackgroundCallback {
    public final ListCardBackgroundActivity backgroundActivity;
    public ListBackgroundCallback(ListCardBackgroundActivity backgroundActivity){
        this.backgroundActivity = backgroundActivity;
    }
}
