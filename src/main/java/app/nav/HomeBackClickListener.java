/*
 * Click listener that hands the tap to the HomeActivity's back handling, as if back had been
 * pressed.
 */
package app.nav;

import android.view.View;

import com.jalsanix.base_library.ui.HomeActivity;

public class HomeBackClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public HomeBackClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
