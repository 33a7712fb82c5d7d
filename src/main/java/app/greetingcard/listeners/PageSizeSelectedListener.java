/*
 * Each time an item is picked, saves the spinner's page size text under the preference key
 * "greeting_card_page_size". When the selection is cleared, the stored value stays as it is.
 */
package app.greetingcard.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.util.PreferenceStore;

import com.jalsanix.artist_greeting_card.ui.greeting_card.ListCardBackgroundActivity;

public class PageSizeSelectedListener implements AdapterView.OnItemSelectedListener {
    public final ListCardBackgroundActivity activity;
    public PageSizeSelectedListener(ListCardBackgroundActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The cast requires the adapter's items to be strings. Any other item type throws
        // ClassCastException.
        String selection = (String) parent.getItemAtPosition(position);
        PreferenceStore.putString(activity.getApplicationContext(),
                "greeting_card_page_size", selection);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
