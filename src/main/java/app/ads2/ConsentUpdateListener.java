/*
 * Reacts to the result of a Google consent-status request. Depending on the status, it stores a
 * "googleName" preference and asks AdManager to load ads, personalized or not, or it shows the
 * consent form. owner and activity are fixed at construction and used by every callback.
 */
package app.ads2;

import android.app.Activity;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import app.util.PreferenceStore;

/** * Callback that handles consent entries. */
public class ConsentUpdateListener implements ConsentInfoUpdateListener {

    public final AdManager owner;
    public final Activity activity;

    public ConsentUpdateListener(AdManager owner, final Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        // User's consent status successfully updated.
        boolean inEEA = ConsentInformation.getInstance(activity)
                .isRequestLocationInEeaOrUnknown();
        // When the request is outside the EEA and the location is known, "googleName" is set to
        // "1" and ads load personalized. Otherwise the status decides: "1" with personalized ads,
        // "2" with non-personalized ads, or, for UNKNOWN, the consent form through owner with
        // nothing stored.
        if (inEEA) {
            switch (consentStatus) {
                case PERSONALIZED:
                    PreferenceStore.putString(activity.getApplicationContext(), "googleName", "1");
                    AdManager.loadAds(owner, activity, true);
                    break;
                case NON_PERSONALIZED:
                    PreferenceStore.putString(activity.getApplicationContext(), "googleName", "2");
                    AdManager.loadAds(owner, activity, false);
                    break;
                case UNKNOWN:
                    owner.showConsentForm(activity);
                    break;
            }
        } else {
            PreferenceStore.putString(activity.getApplicationContext(), "googleName", "1");
            AdManager.loadAds(owner, activity, true);
        }

    }

    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription) {
        // User's consent status failed to update.
        SnackbarHelper.logError("UtilIGoogleServicesManager::onFailedToUpdateConsentInfo - error loading google consent form - " + errorDescription);
    }

}
