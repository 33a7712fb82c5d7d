/*
 * On click, opens the sketch list screen from the greeting-card activity through
 * PreferenceStore.openActivity. An empty Bundle is passed, so the new screen gets no extras.
 */
package app.greetingcard.listeners;

import android.os.Bundle;
import android.view.View;

import app.util.PreferenceStore;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;
import com.jalsanix.artist_greeting_card.ui.sketch.SketchListActivity;

public class OpenSketchListClickListener implements View.OnClickListener {
    public final GreetingCardActivity activity;
    public OpenSketchListClickListener(GreetingCardActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        PreferenceStore.openActivity(activity, SketchListActivity.class, new Bundle());
    }
}
