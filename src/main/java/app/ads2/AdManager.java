package app.ads2;

import app.util.PreferenceStore;
import com.jalsanix.artist_greeting_card.R;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import app.ui.user.UserHelper;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Holds the ad request and the interstitial as static state, so every caller and listener uses the
 * request built last.
 */
public class AdManager {

    public static InterstitialAd interstitialAd;
    public static AdRequest adRequest;
    public ConsentForm consentForm;


    /**
     * The adManager argument is not read. Either branch assigns adRequest, but loadInterstitial
     * then rebuilds it from the stored "googleName" value ("1" personalized, "2" not), which
     * ConsentUpdateListener and the consent form store before calling this.
     */
    public static void loadAds(AdManager adManager, final Activity activity, boolean isAdPersonalized) {
        if (isAdPersonalized) {
            adRequest = new AdRequest.Builder().build();
        } else {
            // Non-personalized ads are requested with the "npa" extra
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = builder.build();
        }
        loadInterstitial(activity);
    }


    /**
     * The banner is shown only when ads are on and appStore is "googlePlay". Ads-free users and
     * "amazonAppStore" hide the whole container. Any other store value leaves the views as they
     * are. appStore must be non-null whenever ads are on.
     */
    public static void showFooterAd(Activity activity) {

        AdView adView = activity.findViewById(R.id.footer_adView);
        String appStore = UserHelper.appStore;

        if (!UserHelper.isAdsFreeUser) {

            if (appStore.equals("googlePlay")) {

                if (UserHelper.appStore.equals("googlePlay")) {

                    if (!UserHelper.isAdsFreeUser) {
                        adView.setVisibility(View.VISIBLE);
                        // adRequest is rebuilt first, so the banner gets a request from the
                        // current preference.
                        AdManager.buildAdRequest(activity);
                        adView.loadAd(adRequest);
                        return;
                    }
                } else if (!UserHelper.appStore.equals("amazonAppStore")) {
                    return;
                }
                adView.setVisibility(View.GONE);
                return;
            } else if (!appStore.equals("amazonAppStore")) {
                return;
            }
        }
        activity.findViewById(R.id.footer_adView_container).setVisibility(View.GONE);
    }

    /**
     * Builds a form with both personalized and non-personalized options, then starts loading it.
     * The listener's onConsentFormLoaded() shows the form once it is loaded.
     */
    public final void showConsentForm(final Activity activity) {
        URL privacyUrl = null;
        try {
            // A malformed privacy URL is only logged, and the form is still built with a null URL.
            privacyUrl = new URL(activity.getString(R.string.apps_privacy_policy_url));
        } catch (MalformedURLException e) {
            SnackbarHelper.logError("UtilIGoogleServicesManager::displayConsentForm," +
                    "MalformedURLException - Error reaching app's privacy policy url" + e.getMessage());
        }
        ConsentForm.Builder builder = new ConsentForm.Builder(activity, privacyUrl);
        builder.withListener(new ConsentFormListener() {

            @Override
            public void onConsentFormLoaded() {

                // No form is shown for an activity that is finishing.
                if (activity.isFinishing()) {
                    return;
                }
                // Show the loaded form full screen, or report why it can't be shown
                consentForm.show();
            }

            @Override
            public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                if (consentStatus.equals(ConsentStatus.PERSONALIZED)) {
                    PreferenceStore.putString(activity.getApplicationContext(), "googleName", "1");
                    loadAds(AdManager.this, activity, true);
                } else if (!userPrefersAdFree) {
                    PreferenceStore.putString(activity.getApplicationContext(), "googleName", "2");
                    loadAds(AdManager.this, activity, false);
                }
            }

            @Override
            public void onConsentFormOpened() {
            }

            @Override
            public void onConsentFormError(String errorDescription) {

            }
        });
        builder.withPersonalizedAdsOption();
        builder.withNonPersonalizedAdsOption();
        // Must be assigned before loading starts: onConsentFormLoaded() reads this field, not the local
        // form.
        consentForm = builder.build();
        if (activity.isFinishing()) {
            return;
        }
        // Load the form from the bundled page, or hand an already loaded form to the listener
        consentForm.load();
    }


    /**
     * Reads the stored "googleName" value, empty if absent. Only "1" (personalized) gives npa "2";
     * anything else, including a missing value, gives "1".
     */
    public static void buildAdRequest(Activity activity) {
        String googleName = PreferenceStore.getString(activity.getApplicationContext(), "googleName", "");
        Bundle extras = new Bundle();
        if (!googleName.equals("1")) {
            extras.putString("npa", "1");
        } else {
            extras.putString("npa", "2");
        }
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        adRequest = builder.build();
    }


    /**
     * interstitialAd is created once, with the application context and the
     * R.string.Interstitial_ads unit id, and then reused. Every call hands it a freshly built
     * request.
     */
    public static void loadInterstitial(Activity activity) {
        buildAdRequest(activity);

        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(activity.getApplicationContext());
            interstitialAd.setAdUnitId(activity.getApplicationContext().getString(R.string.Interstitial_ads));
            interstitialAd.loadAd(adRequest);
        } else {
            interstitialAd.loadAd(adRequest);
        }
    }
}
