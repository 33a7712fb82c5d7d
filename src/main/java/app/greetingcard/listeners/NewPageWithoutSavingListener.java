package app.greetingcard.listeners;

import android.content.DialogInterface;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class NewPageWithoutSavingListener implements DialogInterface.OnClickListener {
    public final GreetingCardActivity activity;
    public NewPageWithoutSavingListener(GreetingCardActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Starts a new page unsaved: the chooser gets true and an empty string.
        // ImageChooserClickListener sends false instead.
        activity.showImageOrNewPageChooser(true, "");
    }
}
