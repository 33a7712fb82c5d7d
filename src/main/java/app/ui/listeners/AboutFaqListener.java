package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import com.jalsanix.artist_greeting_card.ui.AboutActivity;
import com.jalsanix.artist_greeting_card.ui.FAQsActivity;

import b.b.b.a.d.q.d;

public class AboutFaqListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutFaqListener(AboutActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes the FAQ activity class and an empty Bundle to d.D, so no extras are supplied
        // here.
        d.D(activity, FAQsActivity.class, new Bundle());
    }
}
