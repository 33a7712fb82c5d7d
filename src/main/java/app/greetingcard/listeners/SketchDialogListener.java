/*
 * Gallery picture listener that holds the greeting card activity and the sketch dialog; its only
 * code is the constructor that stores both.
 */
package app.greetingcard.listeners;

import android.app.Dialog;

import app.ui.gallery.PictureAdapter;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class SketchDialogListener implements PictureAdapter.PictureListener {

    public final GreetingCardActivity activity;
    public final Dialog dialog;

    public SketchDialogListener(GreetingCardActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
