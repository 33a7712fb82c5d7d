/*
 * Types feedback, presses submit and checks the mail intent that is started. It must be a SENDTO
 * to the developer address, and its body must carry the text after a "feedback : " label along
 * with the device model from Build.MODEL. Afterwards the same field must show the confirmation
 * string in place of the typed text.
 */
package com.jalsanix.artist_greeting_card.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.widget.EditText;

import com.jalsanix.artist_greeting_card.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void sendsTheTypedTextWithDeviceDetailsByMailAndShowsTheConfirmation() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText field = activity.findViewById(R.id.dialog_content_edit_text);
        field.setText("More brushes please");

        activity.findViewById(R.id.dialog_btn_submit).performClick();

        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{activity.getString(R.string.activity_about_dev_email)},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body is checked with contains, so other details may surround the labelled text.
        assertTrue(body.contains("feedback : More brushes please"));
        assertTrue(body.contains(" Device Model: " + Build.MODEL));
        // The input field is reused for the confirmation, so it no longer holds the typed text.
        assertEquals(activity.getString(R.string.feedback_success_confirmation), field.getText().toString());
    }
}
