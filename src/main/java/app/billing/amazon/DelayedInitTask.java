/*
 * Posted by BillingSession's constructor; it registers with the IAP service if ads are ready, and
 * otherwise does nothing.
 */
package app.billing.amazon;

import app.ads2.AdsReadiness;

//used for In App listeners
public class DelayedInitTask implements Runnable {

    public final BillingSession session;

    public DelayedInitTask(BillingSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        if(AdsReadiness.ready) {
            session.registerAndLoad();
        }
    }
}
