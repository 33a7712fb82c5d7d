/*
 * Tests ConsentUpdateListener and AdManager.showConsentForm through two values: the string stored
 * under "googleName" and the "npa" extra in the AdMob bundle of AdManager.adRequest. Inside the
 * EEA, UNKNOWN shows a dialog and stores nothing, while a known status is stored. Outside the EEA,
 * UNKNOWN stores "1" and loads an interstitial. The second test checks that each answer from the
 * consent form survives a rebuilt request.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;

import app.util.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ConsentUpdateListenerTest {

    @Test
    public void inTheEeaUnknownAsksAndKnownIsStoredOutsideAdsLoad() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ConsentUpdateListener listener = new ConsentUpdateListener(new AdManager(), activity);
        // This flag decides whether the location counts as in the EEA or unknown for the status
        // updates that follow.
        ConsentInformation.getInstance(activity).requestLocationInEeaOrUnknown = true;

        listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The dialog is open and nothing is stored yet, so the empty default comes back.
        assertEquals("", PreferenceStore.getString(activity, "googleName", ""));

        listener.onConsentInfoUpdated(ConsentStatus.NON_PERSONALIZED);
        // In the EEA, NON_PERSONALIZED stores "2", and the request carries npa "1".
        assertEquals("2", PreferenceStore.getString(activity, "googleName", ""));
        assertEquals("1", npa());

        ConsentInformation.getInstance(activity).requestLocationInEeaOrUnknown = false;
        // Clearing the static field lets assertNotNull show that this UNKNOWN update created the
        // interstitial.
        AdManager.interstitialAd = null;
        listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN);
        // Outside the EEA, UNKNOWN stores "1", and the request carries npa "2".
        assertEquals("1", PreferenceStore.getString(activity, "googleName", ""));
        assertNotNull(AdManager.interstitialAd);
        assertEquals("2", npa());
    }

    @Test
    public void theConsentFormsAnswerIsKeptForTheNextRequests() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The run starts from a stored "1" before the form is shown.
        PreferenceStore.putString(activity, "googleName", "1");
        String[] expected = {"1", "2"};
        int[] buttons = {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE};   // non-personalized, personalized
        for (int i = 0; i < 2; i++) {
            new AdManager().showConsentForm(activity);
            shadowOf(Looper.getMainLooper()).idle();
            // Pass 0 presses the negative button and expects npa "1". Pass 1 presses the positive
            // button and expects "2".
            ShadowAlertDialog.getLatestAlertDialog().getButton(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(expected[i], npa());
            AdManager.buildAdRequest(activity);                      // as the next banner does
            // The rebuilt request keeps the answer the form just stored.
            assertEquals(expected[i], npa());
        }
    }

    private static String npa() {
        // npa is read from the network extras bundle that AdManager.adRequest holds for
        // AdMobAdapter.
        return AdManager.adRequest.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa");
    }
}
