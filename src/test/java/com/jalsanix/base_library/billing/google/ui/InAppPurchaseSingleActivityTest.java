/*
 * Checks that InAppPurchaseSingleActivity, with no Google Play billing to reach, leaves
 * UserHelper.isAdsFreeUser false and shows the not-available message in a snackbar.
 */
package com.jalsanix.base_library.billing.google.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.base_library.db.ProjectDatabase;

import app.ui.user.UserHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InAppPurchaseSingleActivityTest {

    @After
    public void tearDown() {
        // ProjectDatabase.instance is static, so it is closed and cleared to keep the next test
        // from reusing a database tied to a torn-down application.
        ProjectDatabase.instance.close();
        ProjectDatabase.instance = null;
    }

    @Test
    public void withoutGooglePlayTheUserKeepsAdsAndIsTold() {
        UserHelper.isAdsFreeUser = false;
        InAppPurchaseSingleActivity activity = Robolectric.buildActivity(InAppPurchaseSingleActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(UserHelper.isAdsFreeUser);
        TextView snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.in_app_service_not_available), snackbar.getText().toString());
    }
}
