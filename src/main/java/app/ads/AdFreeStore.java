/*
 * Chooses the ad-free package string for the current store and saves it in preferences, and also
 * holds shared colour constants and the value ShareAppListener stores. UserHelper.appStore must be
 * non-null when selectAdFreePackage runs.
 */
package app.ads;

import android.app.Activity;
import android.graphics.Color;

import app.util.PreferenceStore;
import app.ui.user.UserHelper;

public class AdFreeStore {

    public static final int WHITE = Color.WHITE;

    public static final int BLACK = Color.BLACK;
    public static final int GREY = Color.argb(255, 200, 200, 200);
    public static final int TRANSPARENT = Color.TRANSPARENT;

    public static String adsServedKey = "adsServedIfNeeded";
    
    public static String selectAdFreePackage(Activity runningActivity){
        String serverSentAppRemovalPackage = "";
        String appStore = UserHelper.appStore;
        // Every value except "amazonAppStore" lands here, "googlePlay" included.
        if (appStore.equals("googlePlay") || !appStore.equals("amazonAppStore")){
            serverSentAppRemovalPackage = "com.jalsanix.artist_greeting_card.adsfree";
        }else{
            serverSentAppRemovalPackage = "com.jalsanix.artist_greeting_card.adsfree.amazon";
        }
        // The same string is written under two keys, so readers of either key see the same
        // package.
        PreferenceStore.putString(runningActivity.getApplicationContext(), "com.jalsanix.artist_greeting_card.adsfree", serverSentAppRemovalPackage);
        PreferenceStore.putString(runningActivity.getApplicationContext(), "com.jalsanix.base_library.adsfree", serverSentAppRemovalPackage);

        return serverSentAppRemovalPackage;
    }
}
