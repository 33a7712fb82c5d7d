/*
 * Checks how UserHelper reacts to user row 1, loaded from the Room database by UserViewModel, and
 * how it writes back to that row. Each test starts from cleared static state and a fresh activity
 * with the app store set. It then observes or updates the row and polls the main looper until
 * Room's background work has reached the static fields or the table. tearDown closes and drops the
 * database singleton, so no test is handed the previous test's instance.
 */
package app.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import app.user.UserViewModel;
import app.util.PreferenceStore;

import com.jalsanix.base_library.db.ProjectDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class UserHelperTest {

    /**
     * The application context used to build the view model and to read and write preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ComponentActivity activity;
    private UserViewModel viewModel;

    @Before
    public void setUp() {
        // State is also cleared before each test, so values left by other test classes in the same
        // run cannot leak in.
        resetUserState();
        activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // The app store is set from the activity before the view model is built.
        UserHelper.setUserAppStore(activity);
        viewModel = new UserViewModel(app);
    }

    @After
    public void tearDown() {
        // Closing before clearing the reference releases the database the test used; clearing it
        // keeps the next test from reaching this closed instance.
        ProjectDatabase.instance.close();
        ProjectDatabase.instance = null;
        resetUserState();
    }

    /** UserHelper's state is static: no test leaves it to the next one. */
    private static void resetUserState() {
        UserHelper.currentUser = null;
        UserHelper.isAdsFreeUser = false;
        UserHelper.userDetailsPending = false;
    }

    @Test
    public void blankUserRowOnStartKeepsAdsAndStartsTheStoreCheck() throws Exception {
        // Row 1 has no details yet, so the observer is expected to keep ads on and mark the
        // details as pending.
        viewModel.loadUser(1).observe(activity, new UserObserver(activity));
        // currentUser becoming non-null shows that the observer has run.
        waitFor(() -> UserHelper.currentUser != null);

        assertTrue(UserHelper.userDetailsPending);
        assertFalse(UserHelper.isAdsFreeUser);
    }

    @Test
    public void userRowWithDetailsMakesTheUserAdsFree() throws Exception {
        // Fills both detail columns of row 1 directly, before loading, so the observer sees a row
        // that already has details.
        ProjectDatabase.instance.getOpenHelper().getWritableDatabase()
                .execSQL("UPDATE user SET username = ?, externalId = ? WHERE id = 1", new Object[]{"sku", "order"});

        viewModel.loadUser(1).observe(activity, new UserObserver(activity));
        waitFor(() -> UserHelper.isAdsFreeUser);

        assertTrue(UserHelper.isAdsFreeUser);
        assertTrue(PreferenceStore.getBoolean(app, "IS_ADS_FREE_USER", false));
        assertFalse(UserHelper.userDetailsPending);
    }

    @Test
    public void tappedRateMarksTheUserRowRated() throws Exception {
        // The preference that records a tap on the rating is set first; updateRatedApp is then
        // expected to set isRatedApp to 1 in row 1.
        PreferenceStore.putBoolean(app, "userClickedRating", true);

        UserHelper.updateRatedApp(activity, viewModel);

        // SQLite hands back the stored value as text, so "1" is compared as a string.
        waitFor(() -> "1".equals(row("isRatedApp")));
        assertEquals("1", row("isRatedApp"));
    }

    @Test
    public void userDetailsAreWrittenOnceAndNeverOverwritten() throws Exception {
        // observeForever needs no lifecycle owner; UserCacheObserver is expected to keep
        // currentUser in step with row 1.
        viewModel.loadUser(1).observeForever(new UserCacheObserver());
        waitFor(() -> UserHelper.currentUser != null);

        UserHelper.updateUserDetails(viewModel, "order-1", "sku-1");
        // Waiting until the first write reaches currentUser means the second call sees details
        // that are already set.
        waitFor(() -> "sku-1".equals(UserHelper.currentUser.username));
        UserHelper.updateUserDetails(viewModel, "order-2", "sku-2");

        // Both columns must still hold the first call's values after the second call.
        assertEquals("sku-1", row("username"));
        assertEquals("order-1", row("externalId"));
    }

    /** Runs the main looper until the condition holds (Room answers on its own threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 250 rounds of 20 ms, about 5 seconds, then returns without failing, leaving
        // the caller's assertion to report it.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Reads one column of row 1 as a string; the column name is pasted into the SQL, and this
     * class passes only fixed names.
     */
    private static String row(String column) {
        try (Cursor cursor = ProjectDatabase.instance.getOpenHelper().getReadableDatabase()
                .query("SELECT " + column + " FROM user WHERE id = 1")) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }
}
