/*
 * Tests AppDialogs on a bare AppCompatActivity with UserHelper.appStore set to googlePlay. The
 * rating test uses the rate helper to show the dialog, set the stars and press yes. The VIP test
 * checks the dialog's pixel size on a wide landscape xhdpi screen.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalsanix.artist_greeting_card.R;

import app.ui.user.UserHelper;
import app.util.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppDialogsTest {

    @Test
    public void twoStarsOpenTheStoreRatingAndFewerShowTheErrorText() {
        UserHelper.appStore = "googlePlay";
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        rate(activity, 2);
        // Two stars open the Play store page for this package and set userClickedRating.
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(PreferenceStore.getBoolean(activity, "userClickedRating", false));

        // The flag is reset so the next assertFalse shows that the one-star path left it unset.
        PreferenceStore.putBoolean(activity, "userClickedRating", false);
        rate(activity, 1);
        // The looper is idled so the error snackbar is shown before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        // No activity starts for one star. The earlier store intent was already taken by
        // getNextStartedActivity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(PreferenceStore.getBoolean(activity, "userClickedRating", false));
        TextView snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.rate_app_text_error), snackbar.getText().toString());
    }

    @Test
    @Config(qualifiers = "w900dp-h500dp-land-xhdpi")
    public void onAWideLandscapeScreenTheVipDialogIs680By408Dp() {
        UserHelper.appStore = "googlePlay";
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new AppDialogs().showVipDialog(activity, "settings");
        ViewGroup.LayoutParams params = ShadowDialog.getLatestDialog().findViewById(R.id.parent_view_dialog).getLayoutParams();
        // xhdpi has a density of 2, so 680 dp becomes 1360 px and 408 dp becomes 816 px.
        assertEquals(1360, params.width);
        assertEquals(816, params.height);
    }

    private static void rate(AppCompatActivity activity, int stars) {
        // The activity's content view is passed as the rating dialog's view argument.
        new AppDialogs().showRatingDialog(activity, activity.findViewById(android.R.id.content));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.appRatingBar)).setRating(stars);
        dialog.findViewById(R.id.btn_rate_app_yes).performClick();
    }
}
