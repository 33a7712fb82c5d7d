package app.ads2;

/**
 * Switches the ad start-up (AdsConsentRunnable) on or off for the whole app.
 */
public class AdsConfig {

    public static boolean DISPLAY_ADS = true;
}
