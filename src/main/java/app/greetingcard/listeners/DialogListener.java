package app.greetingcard.listeners;

import android.app.Dialog;

import app.ui.gallery.CategoryAdapter;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

/**
 * Holds the activity and dialog for category callbacks and declares no methods of its own.
 */
public class DialogListener implements CategoryAdapter.CategoryListener {

    public final GreetingCardActivity activity;
    public final Dialog dialog;

    public DialogListener(GreetingCardActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
