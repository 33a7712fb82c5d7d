package app.greetingcard.listeners;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

import java.util.List;

public class LiveDataListListener implements Observer {
    private final GreetingCardActivity activity;
    private final LiveData data;

    public LiveDataListListener(GreetingCardActivity activity, LiveData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onChanged(Object o) {
        List list = (List) o;
        // The list is shown only with two or more items. With one or zero items, the empty state
        // is shown instead.
        if (!list.isEmpty() && list.size() > 1) {
            GreetingCardActivity.showNewPageDialog(activity);
        } else {
            activity.showImageOrNewPageChooser(true, "");
        }
        // The observer removes itself, so it reacts to only one delivered value.
        data.removeObservers(activity);
    }
}
