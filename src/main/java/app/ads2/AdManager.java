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
import com.google.ads.consent.ConsentForm$3;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;

import app.ui.user.UserHelper;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Holds the ad request and the interstitial as static state, so every caller and listener uses the
 * request built last.
 */
public class AdManager {

    public static b.b.b.a.a.j interstitialAd;
    public static b.b.b.a.a.e adRequest;
    public ConsentForm consentForm;


    /**
     * The adManager argument is not read. Either branch assigns adRequest, but showInterstitial
     * then rebuilds it from the stored "googleName" value, so that request is the one passed on.
     */
    public static void loadAds(AdManager adManager, final Activity activity, boolean isAdPersonalized) {
        if (isAdPersonalized) {
            adRequest = new b.b.b.a.a.e.a().b();
        } else {
            // Non-personalized ads are requested with the "npa" extra
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            b.b.b.a.a.e.a builder = new b.b.b.a.a.e.a();
            builder.a(AdMobAdapter.class, extras);
            adRequest = builder.b();
        }
        showInterstitial(activity);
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
                        adView.a(adRequest);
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
     * The listener's c() shows the form once it is loaded.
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
        builder.listener = new ConsentFormListener() {

            @Override
            public void c() {

                // No form is shown for an activity that is finishing.
                if (activity.isFinishing()) {
                    return;
                }
                // Show the loaded form full screen, or report why it can't be shown
                ConsentForm form = consentForm;
                ConsentFormListener formListener;
                String errorDescription;
                // Every failure below is reported through the form's own listener b(), which here
                // does nothing.
                if (form.loadState != ConsentForm.LoadState.LOADED) {
                    formListener = form.listener;
                    errorDescription = "Consent form is not ready to be displayed.";
                } else {
                    ConsentInformation information = ConsentInformation.c(form.context);
                    boolean underAgeOfConsent;
                    // Reads the under-age flag while holding the lock of the ConsentInformation
                    // instance.
                    synchronized (information) {
                        underAgeOfConsent = information.f().underAgeOfConsent;
                    }
                    if (underAgeOfConsent) {
                        formListener = form.listener;
                        errorDescription = "Error: tagged for under age of consent";
                    } else {
                        form.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                        form.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        form.dialog.setOnShowListener(new ConsentForm$3(form));
                        form.dialog.show();
                        // show() can return without the dialog showing; only that case is reported
                        // as an error.
                        if (form.dialog.isShowing()) {
                            return;
                        }
                        formListener = form.listener;
                        errorDescription = "Consent form could not be displayed.";
                    }
                }
                formListener.b(errorDescription);
            }

            @Override
            public void a(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                if (consentStatus.equals(ConsentStatus.PERSONALIZED)) {
                    loadAds(AdManager.this, activity, true);
                } else if (!userPrefersAdFree) {
                    loadAds(AdManager.this, activity, false);
                }
            }

            @Override
            public void d() {
            }

            @Override
            public void b(String errorDescription) {

            }
        };
        builder.personalizedAdsOption = true;
        builder.nonPersonalizedAdsOption = true;
        // Must be assigned before loading starts, because c() reads this field, not the local
        // form.
        consentForm = new ConsentForm(builder, null);
        if (activity.isFinishing()) {
            return;
        }
        // Load the form from the bundled page, or hand an already loaded form to the listener
        ConsentForm form = consentForm;
        ConsentForm.LoadState loadState = form.loadState;
        // A second call during loading only reports an error. An already loaded form goes straight
        // to c().
        if (loadState == ConsentForm.LoadState.LOADING) {
            form.listener.b("Cannot simultaneously load multiple consent forms.");
        } else if (loadState == ConsentForm.LoadState.LOADED) {
            form.listener.c();
        } else {
            form.loadState = ConsentForm.LoadState.LOADING;
            form.webView.loadUrl("file:///android_asset/consentform.html");
        }
    }


    /**
     * Reads the stored "googleName" value, empty if absent. Only "1" gives npa "1"; anything else,
     * including a missing value, gives "2".
     */
    public static void buildAdRequest(Activity activity) {
        String googleName = PreferenceStore.getString(activity.getApplicationContext(), "googleName", "");
        Bundle extras = new Bundle();
        if (googleName.equals("1")) {
            extras.putString("npa", "1");
        } else {
            extras.putString("npa", "2");
        }
        b.b.b.a.a.e.a builder = new b.b.b.a.a.e.a();
        builder.a(AdMobAdapter.class, extras);
        adRequest = builder.b();
    }


    /**
     * interstitialAd is created once, with the application context and the
     * R.string.Interstitial_ads unit id, and then reused. Every call hands it a freshly built
     * request.
     */
    public static void showInterstitial(Activity activity) {
        buildAdRequest(activity);

        if (interstitialAd == null) {
            interstitialAd = new b.b.b.a.a.j(activity.getApplicationContext());
            interstitialAd.c(activity.getApplicationContext().getString(R.string.Interstitial_ads));
            interstitialAd.a(adRequest);
        } else {
            interstitialAd.a(adRequest);
        }
    }
}
