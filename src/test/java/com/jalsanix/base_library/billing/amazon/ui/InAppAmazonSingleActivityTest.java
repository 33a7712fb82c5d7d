/*
 * Drives the ads-free purchase along the Amazon path. A user is loaded into UserHelper,
 * PreferenceStore.goAdsFree shows the VIP dialog, and its submit button starts
 * InAppAmazonSingleActivity, which is then built twice from the same intent. PurchasingService
 * posts its answers to the main looper, so the looper is idled after each build. With no receipt
 * the user keeps ads. Once a receipt for the stored SKU is added, the user becomes ads-free, and
 * the user row gets the SKU and the user id that the service reports.
 */
package com.jalsanix.base_library.billing.amazon.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.Receipt;
import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.base_library.db.ProjectDatabase;

import app.ui.user.UserCacheObserver;
import app.ui.user.UserHelper;
import app.user.UserViewModel;
import app.util.PreferenceStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InAppAmazonSingleActivityTest {

    @After
    public void tearDown() {
        PurchasingService.receipts.clear();
        UserHelper.appStore = "googlePlay";
        UserHelper.isAdsFreeUser = false;
        // The statics of UserHelper, PurchasingService and ProjectDatabase outlive the test, and
        // the database is closed and nulled so the next test opens its own.
        ProjectDatabase.instance.close();
        ProjectDatabase.instance = null;
    }

    @Test
    public void vipDialogBuysAdsFreeOnlyWhenTheStoreAnswersPaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserHelper.appStore = "amazonAppStore";
        UserHelper.isAdsFreeUser = false;
        new UserViewModel(app).loadUser(1).observeForever(new UserCacheObserver());
        waitFor(() -> UserHelper.currentUser != null);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        PreferenceStore.goAdsFree(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_submit).performClick();
        Intent purchase = shadowOf(activity).getNextStartedActivity();
        assertEquals(InAppAmazonSingleActivity.class.getName(), purchase.getComponent().getClassName());

        Robolectric.buildActivity(InAppAmazonSingleActivity.class, purchase).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserHelper.isAdsFreeUser);

        // The receipt must carry the SKU stored under the ads-free key, because only a receipt
        // with a matching SKU makes the purchase answer paid.
        String sku = PreferenceStore.getString(activity, "com.jalsanix.base_library.adsfree", "");
        PurchasingService.receipts.add(new Receipt("receipt-1", sku));
        Robolectric.buildActivity(InAppAmazonSingleActivity.class, purchase).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UserHelper.isAdsFreeUser);
        // The row is polled rather than read at once because its update can land after
        // isAdsFreeUser is set.
        waitFor(() -> sku.equals(userRow("username")));
        assertEquals("stand-in-user", userRow("externalId"));
    }

    /**
     * Checks up to 250 times, idling the main looper and sleeping 20 ms between checks, which is
     * about five seconds. When time runs out it returns without failing, so the caller's next
     * assertion reports the failure.
     */
    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static String userRow(String column) {
        try (Cursor cursor = ProjectDatabase.instance.getOpenHelper().getReadableDatabase()
                .query("SELECT " + column + " FROM user WHERE id = 1")) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }
}
