package app.ads2;

/**
 * Adds no behaviour of its own, and the AdManager argument is not stored.
 */
public class NoOpConsentCallback implements b.b.b.a.a.w.c {

    public NoOpConsentCallback(AdManager adManager) {
    }
}
