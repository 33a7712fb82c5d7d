/*
 * Checks the Settings screen: keeping the screen awake, the action rows, and hiding the ads rows
 * for an ads-free user. The toggle is changed by clicking its container, stored under
 * "keepScreenOn" and read back by a newly built activity. Each row's click is checked through the
 * dialog or intent it produces. The ads-free flag must be stored before the activity is built.
 */
package com.jalsanix.artist_greeting_card.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatToggleButton;

import com.jalsanix.artist_greeting_card.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.util.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void keepScreenAwakeTogglesAndIsRemembered() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AppCompatToggleButton toggle = activity.findViewById(R.id.activity_settings_keep_screen_awake_btn);
        // The toggle starts checked when nothing has been stored yet.
        assertTrue(toggle.isChecked());

        activity.findViewById(R.id.activity_settings_keep_screen_awake_container).performClick();

        assertFalse(toggle.isChecked());
        // The default passed is true, so reading false shows that a false value was actually
        // stored.
        assertFalse(PreferenceStore.getBoolean(activity, "keepScreenOn", true));
        // A newly built activity must read the stored value and start unchecked.
        SettingsActivity reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertFalse(((AppCompatToggleButton) reopened.findViewById(R.id.activity_settings_keep_screen_awake_btn)).isChecked());
    }

    @Test
    public void rowsRateShareFeedbackGoAdsFreeAndResetAdsConsentDoWhatTheirListenersSay() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        activity.findViewById(R.id.menu_action_rate_app_container).performClick();
        // The rating dialog is recognised by its rating bar.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.appRatingBar));

        activity.findViewById(R.id.menu_action_share_container).performClick();
        // Sharing goes through a chooser, whose EXTRA_INTENT holds the actual SEND intent.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must end with a space and the store link for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                " " + activity.getString(R.string.google_play_store_api) + activity.getPackageName()));

        activity.findViewById(R.id.menu_action_feedback_container).performClick();
        assertEquals(FeedbackActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.settings_action_go_adsfree_container).performClick();
        Dialog vip = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.vip_dialog_title),
                ((TextView) vip.findViewById(R.id.dialog_title)).getText().toString());

        activity.findViewById(R.id.menu_action_reset_ads_container).performClick();
        // The consent dialog appears only after posted work runs, so the looper is idled first.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void adsRowsAreHiddenForAnAdsFreeUser() {
        // The flag is stored before the activity is built, so onCreate sees it when setting the
        // rows' visibility.
        PreferenceStore.putBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "IS_ADS_FREE_USER", true);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.settings_action_go_adsfree_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.menu_action_reset_ads_container).getVisibility());
    }
}
