/*
 * Handles a tap on an app row by passing the row's package name and the listener's activity to
 * PreferenceStore.openLink. Nothing happens while the adapter has no listener, and a listener that
 * is not an OurAppsListener makes the cast throw.
 */
package app.ui.gallery;

import app.util.PreferenceStore;
import android.view.View;

import app.model.AppItem;
import app.ui.listeners.OurAppsListener;

public class ItemClickListener implements View.OnClickListener
{

    public final OurAppsAdapter adapter;

    public final AppItem item;

    public ItemClickListener(OurAppsAdapter adapter, AppItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v)
    {
        final OurAppsAdapter.OnItemClickListener listener = adapter.listener;
        if (listener != null)
        {
            PreferenceStore.openLink(((OurAppsListener)listener).activity, item.packageName);
        }
    }
}
