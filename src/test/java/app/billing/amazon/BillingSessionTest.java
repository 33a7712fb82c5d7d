package app.billing.amazon;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.Receipt;
import com.jalsanix.base_library.util.AdsSdkInitializer;

import app.ads.AdFreeStore;
import app.base.library.db.entity.User;
import app.ui.user.UserHelper;
import app.ui.user.UserObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingSessionTest {

    @After
    public void tearDown() {
        PurchasingService.receipts.clear();
    }

    @Test
    public void aUserWithoutDetailsOnAmazonIsAdsFreeOnlyWithAnEntitlement() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UserHelper.appStore = "amazonAppStore";
        AdsSdkInitializer.initialize();
        String sku = AdFreeStore.selectAdFreePackage(activity);
        User user = new User();
        user.username = "";
        user.externalId = "";

        new UserObserver(activity).onChanged(user);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserHelper.isAdsFreeUser);

        PurchasingService.receipts.add(new Receipt("receipt-1", sku));
        new UserObserver(activity).onChanged(user);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UserHelper.isAdsFreeUser);
    }
}
