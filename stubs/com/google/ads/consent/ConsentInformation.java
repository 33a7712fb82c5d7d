// Stand-in for com.google.ads.consent.ConsentInformation of Google's consent library (not served by
// Maven). It reaches no network: every info update fails as when the consent server can't be reached,
// and the request location stays unknown, so it counts as in the EEA until a test sets it.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class ConsentInformation {

    private static ConsentInformation instance;

    /** Unknown location: true. Only a test sets it. */
    public boolean requestLocationInEeaOrUnknown = true;
    private final List<String> testDevices = new ArrayList<>();

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    public void addTestDevice(String deviceId) {
        testDevices.add(deviceId);
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return requestLocationInEeaOrUnknown;
    }

    public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailedToUpdateConsentInfo("Could not reach the consent server (stand-in: no network).");
            }
        });
    }
}
