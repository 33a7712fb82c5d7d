/*
 * Runnable whose run method does nothing; it stores a GreetingCardActivity reference that it never
 * reads.
 */
package app.greetingcard.listeners;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class GreetingCardNoOpRunnable implements Runnable {

    public final GreetingCardActivity activity;
    public GreetingCardNoOpRunnable( GreetingCardActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void run() {}
}
