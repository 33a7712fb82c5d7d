package app.greetingcard.listeners;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

import java.util.List;

public class ExitHistoryObserver implements Observer {
    private final GreetingCardActivity activity;
    private final LiveData data;

    public ExitHistoryObserver(GreetingCardActivity activity, LiveData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onChanged(Object o) {
        List list = (List) o;
        // The undo history always holds the blank page: with two or more items the user is asked
        // to save before leaving; otherwise the exit is confirmed.
        if (!list.isEmpty() && list.size() > 1) {
            GreetingCardActivity.showExitDialog(activity);
        } else {
            GreetingCardActivity.confirmExit(activity);
        }
        // The observer removes itself after the first value, so later updates are not handled.
        data.removeObservers(activity);
    }
}
