/*
 * Builds SettingsActivity twice under Robolectric: first with default preferences, where the
 * footer ad view and its container are visible, then after storing IS_ADS_FREE_USER as true, where
 * the container is gone. tearDown closes the shared database instance.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.artist_greeting_card.ui.SettingsActivity;
import com.jalsanix.base_library.db.ProjectDatabase;

import app.util.PreferenceStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @After
    public void tearDown() {
        // The static instance outlives the test, so it is closed and cleared, and the next test
        // opens its own.
        ProjectDatabase.instance.close();
        ProjectDatabase.instance = null;
    }

    @Test
    public void footerBannerShowsForAUserWithAdsAndHidesWhenAdsFree() {
        Activity withAds = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.VISIBLE, withAds.findViewById(R.id.footer_adView).getVisibility());
        assertEquals(View.VISIBLE, withAds.findViewById(R.id.footer_adView_container).getVisibility());

        // The flag is written before the second activity is built, because the visibility checked
        // next depends on it at setup.
        PreferenceStore.putBoolean(RuntimeEnvironment.getApplication(), "IS_ADS_FREE_USER", true);
        Activity adsFree = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.GONE, adsFree.findViewById(R.id.footer_adView_container).getVisibility());
    }
}
