/*
 * Drives the unlock flow for a locked item, from the first dialog to the purchase screen, under
 * Robolectric. The unlock dialog is shown and its text checked. Its unlock button opens the VIP
 * dialog, and that dialog's submit button must start InAppPurchaseSingleActivity and store the
 * ads-free product id in preferences. Each step reads whichever dialog was shown last, so the
 * clicks must stay in this order.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.base_library.billing.google.ui.InAppPurchaseSingleActivity;

import app.ui.user.UserHelper;
import app.util.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UnlockDialogsTest {

    @Test
    public void aLockedItemOffersTheVipPurchaseOfTheAdsFreeProduct() {
        // The static store name is set before any dialog is built, so the flow takes the Google
        // Play purchase path that the last two assertions expect.
        UserHelper.appStore = "googlePlay";
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        UnlockDialogs.showUnlockDialog(activity, "Uploading your own picture");
        Dialog unlock = ShadowDialog.getLatestDialog();
        // The expected text is the item name, one space, then the vip_only_item string.
        assertEquals("Uploading your own picture " + activity.getString(R.string.vip_only_item),
                ((TextView) unlock.findViewById(R.id.action_text)).getText().toString());
        unlock.findViewById(R.id.btn_unlock_song).performClick();

        // Clicking unlock replaces the latest dialog with the VIP one, so it is fetched again
        // rather than reused.
        Dialog vip = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.vip_dialog_title),
                ((TextView) vip.findViewById(R.id.dialog_title)).getText().toString());
        vip.findViewById(R.id.dialog_btn_submit).performClick();
        assertEquals(InAppPurchaseSingleActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The product id is expected under a fixed preference key, with "" as the default so a
        // missing entry fails the comparison.
        assertEquals("com.jalsanix.artist_greeting_card.adsfree",
                PreferenceStore.getString(activity, "com.jalsanix.base_library.adsfree", ""));
    }
}
