package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import com.jalsanix.artist_greeting_card.ui.AboutActivity;
import com.jalsanix.artist_greeting_card.ui.FAQsActivity;

import app.util.PreferenceStore;

public class AboutFaqListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutFaqListener(AboutActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes the FAQ activity class and an empty Bundle to PreferenceStore.openActivity, so no extras are supplied
        // here.
        PreferenceStore.openActivity(activity, FAQsActivity.class, new Bundle());
    }
}
