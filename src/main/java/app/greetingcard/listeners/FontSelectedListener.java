/*
 * Applies the font chosen in a dropdown: the item at the selected position is read as a font
 * family name and passed to setTextFont.
 */
package app.greetingcard.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class FontSelectedListener implements AdapterView.OnItemSelectedListener{

    public final GreetingCardActivity activity;

    public FontSelectedListener(GreetingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's items must be Strings, or this cast throws ClassCastException.
        String fontFamily = (String) parent.getItemAtPosition(position);
        GreetingCardActivity.setTextFont(activity, fontFamily);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
