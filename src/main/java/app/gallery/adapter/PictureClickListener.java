/*
 * Handles a click on a background picture. Through the adapter's callback, which must be a
 * ListBackgroundCallback, it saves the picture name and the adapter's current color to preferences
 * and to ImageState, then opens GreetingCardActivity from the callback's activity. When no
 * callback is set, the click is ignored.
 */
package app.gallery.adapter;

import app.util.PreferenceStore;
import android.os.Bundle;
import android.view.View;

import app.greetingcard.listeners.ListBackgroundCallback;

import app.model.ImageState;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class PictureClickListener implements View.OnClickListener{

    public final BackgroundPickerAdapter adapter;
    public final String pictureName;

    public PictureClickListener(BackgroundPickerAdapter adapter, String pictureName) {
        this.adapter = adapter;
        this.pictureName = pictureName;
    }

    @Override
    public void onClick(View view) {
        BackgroundPickerAdapter.BackgroundCallback callback = adapter.callback;
        if (callback != null) {
            // The color is read at click time, not at bind time, so a setBackgroundColor call made
            // after binding is still picked up.
            int color = adapter.backgroundColor;
            ListBackgroundCallback listCallback = (ListBackgroundCallback) callback;
            // remember the chosen picture and color, then open the card editor
            PreferenceStore.putString(listCallback.backgroundActivity.getApplicationContext(), "currentBackGroundPicture", pictureName);
            PreferenceStore.putInt(listCallback.backgroundActivity.getApplicationContext(), "currentBackGroundColor", color);
            ImageState.pendingBackgroundColor = color;
            PreferenceStore.openActivity(listCallback.backgroundActivity, GreetingCardActivity.class, new Bundle());
        }
    }
}
