/*
 * Spinner handler that shows the chosen template label in occasionDesc and saves a normalized form
 * of it to preferences under greeting_card_page_size. Choosing nothing changes nothing.
 */
package app.greetingcard.listeners;

import app.util.PreferenceStore;
import android.view.View;
import android.widget.AdapterView;

import com.jalsanix.artist_greeting_card.ui.greeting_card.ListCardTemplatesActivity;

public class TemplateSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final ListCardTemplatesActivity activity;

    public TemplateSpinnerListener(ListCardTemplatesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes the spinner's adapter holds Strings.
        String item = (String) parent.getItemAtPosition(position);
        activity.occasionDesc.setText(item);
        String key = "greeting_card_page_size";
        // The label is lowercased, spaces become underscores and apostrophes are dropped, so
        // "Mother's Day" is stored as mothers_day.
        PreferenceStore.putString( activity.getApplicationContext(), key,
                item.toLowerCase().replace( " ", "_").replace("'", ""));
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
