/*
 * Keeps the apps screen for OurAppsAdapter's item-click interface; the class body declares only
 * this field and its constructor.
 */
package app.ui.listeners;

import com.jalsanix.artist_greeting_card.ui.OurAppsActivity;

import app.ui.gallery.OurAppsAdapter;

public class OurAppsListener implements OurAppsAdapter.OnItemClickListener {
    public final OurAppsActivity activity;

    public OurAppsListener(OurAppsActivity activity){
        this.activity = activity;
    }
}
