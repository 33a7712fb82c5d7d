package app.ads2;

/**
 * Set once the app's start-up has run (AdsSdkInitializer.initialize); the Amazon restore check
 * (BillingSession) waits for it.
 */
public class AdsReadiness {

    public static boolean ready;
}
