package app.greetingcard.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.drawing.view.DraggableCanvasView;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

/**
 * Keeps the text box's current text, which onResume copies into the rebuilt box, in step with
 * what is typed.
 */
public class EditTextWatcher implements TextWatcher {
    public final GreetingCardActivity activity;
    public final DraggableCanvasView textView;

    public EditTextWatcher(GreetingCardActivity activity, DraggableCanvasView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        textView.setCurrentText(s.toString());
    }
}
