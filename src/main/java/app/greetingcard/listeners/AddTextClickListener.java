package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class AddTextClickListener implements View.OnClickListener {
    public final GreetingCardActivity activity;
    public AddTextClickListener(GreetingCardActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All the work is in the activity's static addNewTextBox; this only forwards the click.
        GreetingCardActivity.addNewTextBox(activity);
    }
}
