/*
 * Reloads the shared interstitial whenever it fails to load or is closed, rebuilding AdManager's
 * static request from the stored preference first. Both handlers fall back to
 * AdManager.loadInterstitial when no interstitial exists yet. The other callbacks do nothing.
 */
package app.ads2;

import app.util.PreferenceStore;
import android.app.Activity;

import com.google.android.gms.ads.AdListener;

public class InterstitialAdListener extends AdListener {
    public final Activity activity;


    public InterstitialAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // This must run before loadAd, which reads the static AdManager.adRequest. In the fallback
        // branch, loadInterstitial rebuilds the request again itself.
        AdManager.buildAdRequest(activity);
        if (AdManager.interstitialAd != null) {
            AdManager.interstitialAd.loadAd(AdManager.adRequest);
        } else {
            AdManager.loadInterstitial(activity);
        }
    }

    @Override
    public void onAdClosed() {
        PreferenceStore.putString(activity.getApplicationContext(), "pageToGoToAfterGame", "");
        // Same rebuild as onAdFailedToLoad(), so the next interstitial uses a request from the current
        // preference.
        AdManager.buildAdRequest(activity);
        if (AdManager.interstitialAd != null) {
            AdManager.interstitialAd.loadAd(AdManager.adRequest);
        } else {
            AdManager.loadInterstitial(activity);
        }
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdImpression() {
    }
}
