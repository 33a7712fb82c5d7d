/*
 * Click handler with an empty callback, so attaching it makes a view clickable without any action
 * happening when it is tapped.
 */
package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class EmptyClickListener implements View.OnClickListener{
    private final GreetingCardActivity activity;

    public EmptyClickListener(GreetingCardActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {

    }
}
