/*
 * Checks the three buttons of DRMInvalidLicenceActivity when the app store is set to the Amazon
 * one: restore starts InAppAmazonSingleActivity, store opens the app's Amazon page with a view
 * intent, and back finishes the activity. Each click is checked against the next intent recorded
 * by the activity's shadow, so the clicks must come in this order.
 */
package com.jalsanix.base_library.billing.amazon.drm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.base_library.billing.amazon.ui.InAppAmazonSingleActivity;

import app.ui.user.UserHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DRMInvalidLicenceActivityTest {

    @After
    public void tearDown() {
        // UserHelper.appStore is static and outlives the test, so it is set back to the Google
        // Play value for the tests that follow.
        UserHelper.appStore = "googlePlay";
    }

    @Test
    public void restoreBuysStoreOpensTheAppPageAndBackCloses() {
        UserHelper.appStore = "amazonAppStore";
        DRMInvalidLicenceActivity activity = Robolectric.buildActivity(DRMInvalidLicenceActivity.class).setup().get();

        activity.findViewById(R.id.drm_btn_restore).performClick();
        assertEquals(InAppAmazonSingleActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.drm_btn_store).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://www.amazon.com/gp/mas/dl/android?p=" + activity.getPackageName(), store.getDataString());

        activity.findViewById(R.id.drm_btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
