package app.greetingcard.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class CancelClickListener implements View.OnClickListener {
    public final GreetingCardActivity activity;
    public CancelClickListener(GreetingCardActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Negative answer: false and an empty string, opposite to ConfirmDialogListener's true.
        activity.showImageOrNewPageChooser(false, "");
    }
}
