/*
 * Opens an email to the developer address and subject taken from string resources, via
 * PreferenceStore.sendEmail, with an empty body and the about screen's parent view passed along.
 */
package app.ui.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.artist_greeting_card.ui.AboutActivity;

import app.util.PreferenceStore;

public class ContactDevListener implements View.OnClickListener {
    public final AboutActivity activity;

    public ContactDevListener(AboutActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String devEmail = activity.getString(R.string.activity_about_dev_email);
        String emailSubject = activity.getString(R.string.activity_about_dev_email_subject);
        PreferenceStore.sendEmail(activity, devEmail, emailSubject, activity.parentView, "");
    }
}
