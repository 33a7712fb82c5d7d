/*
 * Starts ad setup for the greeting card screen when run: it initialises the Mobile Ads SDK with a
 * listener tied to the activity's ad manager, asks the consent SDK to refresh consent status for
 * the app's publisher id, and then loads an interstitial. All of this is skipped unless ads are
 * enabled in the config, the user is not ads-free and the store is "googlePlay".
 */
package app.greetingcard.listeners;

import android.os.RemoteException;
import android.util.Log;

import app.ads2.AdManager;
import app.ads2.AdsConfig;
import app.ads2.ConsentUpdateListener;
import app.ads2.MobileAdsInitListener;
import app.resources.StringResources;
import app.ui.user.UserHelper;

import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.ads.MobileAds;
import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

import java.util.Arrays;

public class AdsConsentRunnable implements Runnable {

    /**
     * Supplies the context, the string resources and the ad manager used by every step of run.
     */
    public final GreetingCardActivity activity;

    public AdsConsentRunnable(GreetingCardActivity activity) {
        this.activity = activity;

    }

    @Override
    public void run() {
        if (AdsConfig.DISPLAY_ADS) {
            AdManager adManager = activity.adHelper;
            // Setup, consent and the interstitial apply only to the "googlePlay" store and only
            // while ads have not been removed.
            if (!UserHelper.isAdsFreeUser && UserHelper.appStore.equals("googlePlay")) {
                // Initialise the Mobile Ads SDK once
                MobileAdsInitListener initListener = new MobileAdsInitListener(adManager);
                MobileAds.initialize(activity, initListener);

                // Request the consent information update
                ConsentInformation information = ConsentInformation.getInstance(activity.getApplicationContext());
                ConsentInformation testInformation = ConsentInformation.getInstance(activity.getApplicationContext());
                // The test device is registered before the consent update request is sent; its id
                // string comes from resources.
                String testDevice = activity.getString(StringResources.google_consent_form_test_ads_new);
                testInformation.addTestDevice(testDevice);
                String[] publisherIds = {activity.getString(StringResources.app_publisher_id)};
                ConsentUpdateListener updateListener = new ConsentUpdateListener(adManager, activity);
                information.requestConsentInfoUpdate(publisherIds, updateListener);
                // This is called right after the consent request is sent, without waiting for the
                // update listener to report back.
                AdManager.loadInterstitial(activity);
            }
        }
    }

}
