/*
 * Click handler that calls the sketch view activity's onBackPressed on every tap, ignoring which
 * view was clicked.
 */
package app.sketch.listeners;

import android.view.View;

import com.jalsanix.artist_greeting_card.ui.sketch.SketchViewActivity;

public class SketchViewBackListener implements View.OnClickListener {

    public final SketchViewActivity activity;

    public SketchViewBackListener(SketchViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
