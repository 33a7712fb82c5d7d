/*
 * Completion callback for Mobile Ads initialization that takes no action. The AdManager passed to
 * it is not kept.
 */
package app.ads2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAdsInitListener implements OnInitializationCompleteListener {

    public MobileAdsInitListener(AdManager adManager) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
