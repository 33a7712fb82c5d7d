/*
 * Opens AboutActivity, clicks each row and checks the intent it starts; it also checks that the
 * shared menu opens feedback. getNextStartedActivity takes the started intents from a queue one at
 * a time, so each click is followed by exactly one read.
 */
package com.jalsanix.artist_greeting_card.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import com.jalsanix.artist_greeting_card.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void opensWithTheVersionAndItsRowsOpenFaqStorePageMailAndPrivacyPolicy() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // The shown text is compared with a fixed version, so this assertion must change whenever
        // the version shown changes.
        assertEquals("1.0.0.14", ((TextView) activity.findViewById(R.id.about_app_version_number)).getText().toString());

        activity.findViewById(R.id.about_app_faq_container).performClick();
        assertEquals(FAQsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.about_app_version_number_container).performClick();
        // The store page link is the store URL prefix string followed directly by the package
        // name.
        assertEquals(activity.getString(R.string.google_play_store_api) + activity.getPackageName(),
                shadow.getNextStartedActivity().getDataString());

        activity.findViewById(R.id.activity_about_dev_email_container).performClick();
        Intent mail = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The address goes in EXTRA_EMAIL as a one-element array.
        assertArrayEquals(new String[]{activity.getString(R.string.activity_about_dev_email)},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        activity.findViewById(R.id.about_app_privacy_container).performClick();
        // The privacy row opens the policy URL string as the intent's data.
        assertEquals(activity.getString(R.string.apps_privacy_policy_url), shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void commonMenuOpensTheChosenPage() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // MenuBuilder stands in for the menu the framework would pass, so onCreateOptionsMenu can
        // fill it and items can be found by id.
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(R.id.header_menu_feedback));
        assertEquals(FeedbackActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
