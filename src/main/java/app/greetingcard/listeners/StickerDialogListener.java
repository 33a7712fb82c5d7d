/*
 * Category listener for the gallery adapter that keeps the greeting card activity and a dialog as
 * public fields; its only code is the constructor that stores them.
 */
package app.greetingcard.listeners;

import android.app.Dialog;

import app.ui.gallery.CategoryAdapter;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class StickerDialogListener implements CategoryAdapter.CategoryListener {

    public final GreetingCardActivity activity;
    public final Dialog dialog;

    public StickerDialogListener(GreetingCardActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
