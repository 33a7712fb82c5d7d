package app.ads2;

import app.util.PreferenceStore;
import android.app.Activity;

public class InterstitialAdListener extends b.b.b.a.a.c {
    public final Activity activity;


    public InterstitialAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void d(b.b.b.a.a.k error) {
        AdManager.buildAdRequest(activity);
        if (AdManager.interstitialAd != null) {
            AdManager.interstitialAd.a(AdManager.adRequest);
        } else {
            AdManager.showInterstitial(activity);
        }
    }

    @Override
    public void b() {
        PreferenceStore.putString(activity.getApplicationContext(), "pageToGoToAfterGame", "");
        // Same rebuild as d(), so the next interstitial uses a request from the current
        // preference.
        AdManager.buildAdRequest(activity);
        if (AdManager.interstitialAd != null) {
            AdManager.interstitialAd.a(AdManager.adRequest);
        } else {
            AdManager.showInterstitial(activity);
        }
    }

    @Override
    public void e() {
    }

    @Override
    public void g() {
    }

    @Override
    public void t() {
    }

    @Override
    public void h() {
    }

    @Override
    public void f() {
    }
}
