/*
 * Sends the typed feedback through AppDialogs.sendFeedbackEmail, then puts a confirmation string
 * into the input field.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.EditText;

import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.artist_greeting_card.ui.FeedbackActivity;

import app.ads2.AppDialogs;

public class FeedbackSubmitListener implements View.OnClickListener {
    public final FeedbackActivity activity;
    public final EditText input;

    public FeedbackSubmitListener(FeedbackActivity activity, EditText input){
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        // The text is read before the field is overwritten, otherwise the confirmation text would
        // be sent; empty input is sent as it is.
        String feedbackText = input.getText().toString();
        AppDialogs.sendFeedbackEmail(activity, activity.parentView, feedbackText);
        input.setText(activity.getString(R.string.feedback_success_confirmation));
    }
}
