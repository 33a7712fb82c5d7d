package app.greetingcard.listeners;

import android.os.RemoteException;
import android.util.Log;

import app.ads2.AdManager;
import app.ads2.AdsConfig;
import app.ads2.ConsentUpdateListener;
import app.ads2.NoOpConsentCallback;
import app.resources.StringResources;
import app.ui.user.UserHelper;
import app.util.StringHelper;

import b.b.b.a.g.a.cj2;
import b.b.b.a.g.a.gl2;
import b.b.b.a.g.a.kk2;
import b.b.b.a.g.a.lk2;
import b.b.b.a.g.a.mk2;
import b.b.b.a.g.a.nk2;
import b.b.b.a.g.a.pa;
import b.b.b.a.g.a.ua;
import b.b.b.a.g.a.xm;
import b.b.b.a.g.a.zh2;

import com.google.ads.consent.ConsentInformation;
import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

import java.util.Arrays;

/**
 * Runs the ad start-up: a one-time Mobile Ads SDK setup, then a consent status request, then an
 * interstitial. Nothing runs while AdsConfig.DISPLAY_ADS is false.
 */
public class AdsConsentRunnable implements Runnable {

    public final GreetingCardActivity activity;

    public AdsConsentRunnable(GreetingCardActivity activity) {
        this.activity = activity;

    }

    @Override
    public void run() {
        if (AdsConfig.DISPLAY_ADS) {
            AdManager adManager = activity.adManager;
            // Setup and consent apply only to the "googlePlay" store and only while ads have not
            // been removed. The interstitial below is still attempted either way.
            if (!UserHelper.isAdsFreeUser && UserHelper.appStore.equals("googlePlay")) {
                // Initialise the Mobile Ads SDK once
                NoOpConsentCallback initListener = new NoOpConsentCallback(adManager);
                lk2 settingsManager = lk2.c();
                // The lock and the c flag limit setup to one pass per process, even when several
                // runnables race.
                synchronized (settingsManager.a_5) {
                    if (!settingsManager.c) {
                        if (activity == null) {
                            throw new IllegalArgumentException("Context cannot be null.");
                        }
                        try {
                            if (pa.b_4 == null) {
                                pa.b_4 = new pa();
                            }
                            pa.b_4.b(activity, null);
                            settingsManager.b(activity);
                            // The flag is set before the remaining remote calls, so a
                            // RemoteException after this point is never retried. One thrown by the
                            // two calls above leaves it false, so a later run tries again.
                            settingsManager.c = true;
                            settingsManager.b_4.R1(settingsManager.new a_2(initListener, null));
                            settingsManager.b_4.b2(new ua());
                            settingsManager.b_4.G0();
                            cj2 service = settingsManager.b_4;
                            kk2 loadTask = new kk2(settingsManager, activity);
                            service.u7(null, new b.b.b.a.e.b_2<>(loadTask));
                            // A value of -1 in both fields means no request configuration was set,
                            // so nothing is sent.
                            if (settingsManager.e.a != -1 || settingsManager.e.b != -1) {
                                b.b.b.a.a.o requestConfiguration = settingsManager.e;
                                try {
                                    settingsManager.b_4.d7(new gl2(requestConfiguration));
                                } catch (RemoteException configurationException) {
                                    b.b.b.a.d.q.d.r2("Unable to set request configuration parcel.", configurationException);
                                }
                            }
                            b.b.b.a.g.a.s.a(activity);
                            b.b.b.a.g.a.i<Boolean> initFlag = b.b.b.a.g.a.s.v2;
                            // When this branch runs, initListener is handed to a task posted on
                            // xm.b_4 instead of the listener registered above.
                            if (!zh2.j.f.a(initFlag).booleanValue() && !settingsManager.a().endsWith("0")) {
                                b.b.b.a.d.q.d.O2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                                settingsManager.f = new mk2(settingsManager);
                                xm.b_4.post(new nk2(settingsManager, initListener));
                            }
                        } catch (RemoteException e) {
                            b.b.b.a.d.q.d.v2("MobileAdsSettingManager initialization failed", e);
                        }
                    }
                }

                // Request the consent information update
                ConsentInformation information = ConsentInformation.getInstance(activity.getApplicationContext());
                ConsentInformation testInformation = ConsentInformation.getInstance(activity.getApplicationContext());
                String testDevice = activity.getString(StringResources.google_consent_form_test_ads_new);
                testInformation.testDevices.add(testDevice);
                String[] publisherIds = {activity.getString(StringResources.app_publisher_id)};
                ConsentUpdateListener updateListener = new ConsentUpdateListener(adManager, activity);
                String message;
                if (information.e()) {
                    message = "This request is sent from a test device.";
                } else {
                    String deviceId = information.b();
                    // 93 is the length of the two fixed pieces of the message (59 + 34
                    // characters), used to size the result.
                    message = StringHelper.join(StringHelper.capacityFor(deviceId, 93),
                            "Use ConsentInformation.getInstance(context).addTestDevice(\"", deviceId,
                            "\") to get test ads on this device.");
                }
                Log.i("ConsentInformation", message);
                // The request carries a one-element publisher list, and its result arrives in
                // updateListener.
                new ConsentInformation.ConsentInfoUpdateTask("https://adservice.google.com/getconfig/pubvendors",
                        information, Arrays.asList(publisherIds), updateListener).execute(new Void[0]);
            }
            AdManager.showInterstitial(activity);
        }
    }

}
