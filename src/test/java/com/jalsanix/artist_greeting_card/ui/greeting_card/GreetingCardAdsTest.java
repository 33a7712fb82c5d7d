/*
 * Robolectric tests of ad loading and of the ads-free state for users with and without an
 * entitlement. The first test checks that the editor's start loads an interstitial and that the
 * consent runnable loads none for an ads-free user. The second sets an installer package, starts
 * twice and adds a purchase receipt before the second start. tearDown resets the statics these
 * tests change, the receipt list, the store name and the ads-free flag, before closing the editor.
 */
package com.jalsanix.artist_greeting_card.ui.greeting_card;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.Receipt;

import app.ads2.AdManager;
import app.greetingcard.listeners.AdsConsentRunnable;
import app.ui.user.UserHelper;
import app.util.PreferenceStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GreetingCardAdsTest {

    @After
    public void tearDown() {
        PurchasingService.receipts.clear();
        UserHelper.appStore = "googlePlay";
        UserHelper.isAdsFreeUser = false;
        Editor.close();
    }

    @Test
    public void theInterstitialLoadsForAUserWithAdsAndNotForAnAdsFreeOne() {
        Editor editor = Editor.start();
        assertNotNull(AdManager.interstitialAd);

        // Cleared first, so a null after run() shows the runnable loaded nothing for the ads-free
        // user.
        AdManager.interstitialAd = null;
        UserHelper.isAdsFreeUser = true;
        new AdsConsentRunnable(editor.activity).run();
        assertNull(AdManager.interstitialAd);
    }

    @Test
    public void onStartAnAmazonUserWithoutDetailsIsAdsFreeOnlyWithAnEntitlement() {
        Application app = RuntimeEnvironment.getApplication();
        // Set before start, so the startup code sees this installer.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.amazon.venezia");

        Editor.start().idle(2);
        // The default passed is true, so false means false was actually stored.
        assertFalse(PreferenceStore.getBoolean(app, "IS_ADS_FREE_USER", true));
        // Closed before the second start, so the two editors don't share the WorkManager delegate
        // or the database.
        Editor.close();

        PurchasingService.receipts.add(new Receipt("receipt-1", "com.jalsanix.artist_greeting_card.adsfree.amazon"));
        Editor.start().idle(2);
        assertTrue(UserHelper.isAdsFreeUser);
    }
}
