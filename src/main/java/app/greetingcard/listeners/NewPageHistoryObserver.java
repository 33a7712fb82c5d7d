package app.greetingcard.listeners;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

import java.util.List;

public class NewPageHistoryObserver implements Observer {
    private final GreetingCardActivity activity;
    private final LiveData data;

    public NewPageHistoryObserver(GreetingCardActivity activity, LiveData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onChanged(Object o) {
        List list = (List) o;
        // The list is the undo history, whose first item is the blank page: with two or more items
        // there are strokes, and the user is asked to save first; otherwise the chooser opens.
        if (!list.isEmpty() && list.size() > 1) {
            GreetingCardActivity.showNewPageDialog(activity);
        } else {
            activity.showImageOrNewPageChooser(true, "");
        }
        // The observer removes itself, so it reacts to only one delivered value.
        data.removeObservers(activity);
    }
}
