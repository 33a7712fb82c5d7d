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
        if (inEEA) {
            // The cases switch on ordinals, so they depend on the enum's declaration order: 0
            // UNKNOWN, 1 NON_PERSONALIZED, 2 PERSONALIZED.
            switch (consentStatus.ordinal()) {
                case 2:
                    PreferenceStore.putString(activity.getApplicationContext(), "googleName", "1");
                    AdManager.loadAds(owner, activity, true);
                    break;
                case 1:
                    PreferenceStore.putString(activity.getApplicationContext(), "googleName", "2");
                    AdManager.loadAds(owner, activity, false);
                    break;
                case 0:
                    // An unknown status asks for consent instead of loading ads.
                    owner.showConsentForm(activity);
                    break;
            }
        } else {
            PreferenceStore.putString(activity.getApplicationContext(), "googleName", "1");
            AdManager.loadAds(owner, activity, true);
        }

    }

    /**
     * Only logs; this path loads no ads.
     */
    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription) {
        // User's consent status failed to update.
        SnackbarHelper.logError("UtilIGoogleServicesManager::onFailedToUpdateConsentInfo - error loading google consent form - " + errorDescription);
    }

}
