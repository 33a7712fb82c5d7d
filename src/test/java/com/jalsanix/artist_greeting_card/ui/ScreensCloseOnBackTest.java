/*
 * Checks that the five secondary screens close on back and through their own close controls. About
 * and FAQ close from the toolbar's back arrow, while Settings and Feedback close from the menu's
 * close item. Each check builds a fresh activity, so no screen's state carries into the next one.
 */
package com.jalsanix.artist_greeting_card.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;

import com.jalsanix.artist_greeting_card.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScreensCloseOnBackTest {

    @Test
    public void eachScreenClosesOnBackAndOnItsToolbarCloseOrBackButton() {
        for (Class<? extends Activity> screen : Arrays.asList(SettingsActivity.class, AboutActivity.class,
                FAQsActivity.class, FeedbackActivity.class, OurAppsActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            activity.onBackPressed();
            // The screen's simple name is the assertion message, so a failure shows which screen
            // stayed open.
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
        // About and FAQ show the toolbar's back arrow; Settings and Feedback turn it off and close from the menu.
        for (Class<? extends Activity> screen : Arrays.asList(AboutActivity.class, FAQsActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // The toolbar's back arrow is found as its ImageButton child.
            navigationButton(activity.findViewById(R.id.toolbar)).performClick();
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
        for (Class<? extends Activity> screen : Arrays.asList(SettingsActivity.class, FeedbackActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            MenuBuilder menu = new MenuBuilder(activity);
            // A MenuBuilder is filled by the screen itself, so the close item comes from the
            // screen's own menu.
            activity.onCreateOptionsMenu(menu);
            activity.onOptionsItemSelected(menu.findItem(R.id.header_menu_close));
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }

    /**
     * Returns the first ImageButton child of the toolbar, or throws AssertionError when there is
     * none, so a missing arrow fails with a clear message.
     */
    private static View navigationButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }
}
