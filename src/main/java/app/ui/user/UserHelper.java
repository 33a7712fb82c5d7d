/*
 * Static user state shared across screens, with helpers that decide when to write the user row and
 * that record store and ad-free settings. The update methods check currentUser or preferences,
 * then queue SetRatedAppTask or UpdateUserTask on ProjectDatabase.executor for user id 1, so the
 * writes run off the calling thread. The two detail updates do nothing until an observer has
 * filled currentUser.
 */
package app.ui.user;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import app.base.library.db.entity.User;
import app.ads2.SnackbarHelper;
import app.data.task.SetRatedAppTask;
import app.data.task.UpdateUserTask;
import app.data.task.UserRepository;
import app.user.UserViewModel;

import com.android.billingclient.api.Purchase;
import app.util.PreferenceStore;

import com.jalsanix.base_library.db.ProjectDatabase;

import java.util.List;

public class UserHelper {

    /**
     * Starts as googlePlay; setUserAppStore overwrites it and also saves the choice in
     * preferences.
     */
    public static String appStore = "googlePlay";

    public static boolean isAdsFreeUser;

    public static boolean userDetailsPending;

    public static User currentUser;

    public static UserViewModel userViewModel;

    public static boolean hasUserDetails() {
        User user = currentUser;
        // True only when both username and externalId hold non-blank text; a null currentUser
        // gives false.
        return user != null && !user.username.trim().isEmpty() && !currentUser.externalId.trim().isEmpty();
    }

    public static void updateRatedApp(Activity activity, UserViewModel viewModel) {
        // Writes only when the stored rated state is 0 and the userClickedRating preference is
        // true.
        if (PreferenceStore.getRatedAppState(activity) == 0 && PreferenceStore.getBoolean(activity.getApplicationContext(), "userClickedRating", false)) {
            UserRepository repository = viewModel.repository;
            // The task arguments are the repository, then the id, then the value, so this sets
            // isRatedApp to 1 for user 1.
            ProjectDatabase.executor.execute(new SetRatedAppTask(repository, 1, 1));
        }
    }

    public static void updateUserDetails(UserViewModel viewModel, String externalId, String username) {
        // Skips the write when no user is loaded or both fields are already filled, so filled
        // details are never overwritten.
        if (currentUser != null && !hasUserDetails()) {
            UserRepository repository = viewModel.repository;
            ProjectDatabase.executor.execute(new UpdateUserTask(repository, 1, username, externalId));
        }
    }

    public static void updateUserFromPurchases(UserViewModel viewModel, List<Purchase> purchases, String username) {
        String externalId;
        if (purchases != null && !purchases.isEmpty()) {
            // Only the first purchase and its first SKU are used; the SKU replaces the username
            // argument, and the order id becomes externalId.
            Purchase purchase = purchases.get(0);
            username = purchase.getSkus().get(0);
            externalId = purchase.getOrderId();
        } else {
            // Without purchases, the passed username is kept and externalId is the fixed text
            // ordered.
            externalId = "ordered";
        }
        User user = currentUser;
        // Unlike updateUserDetails, this writes whenever the stored username is blank, even if
        // externalId is already set.
        if (user != null && user.username.trim().isEmpty()) {
            UserRepository repository = viewModel.repository;
            ProjectDatabase.executor.execute(new UpdateUserTask(repository, 1, username, externalId));
        }
    }

    public static String setUserAppStore(Activity activity) {
        Context context = activity.getApplicationContext();
        PackageManager packageManager = context.getPackageManager();
        String installerPackageName;
        try {
            installerPackageName = packageManager.getInstallerPackageName(context.getPackageName());
        } catch (Exception e) {
            SnackbarHelper.logError("UserHelper::setUserAppStore -> " + e.getMessage());
            installerPackageName = null;
        }
        // anything not installed from the Amazon store is treated as Google Play
        if (installerPackageName != null && !installerPackageName.equalsIgnoreCase("")
                && installerPackageName.toLowerCase().contains("com.android.vending") || installerPackageName == null
                || installerPackageName.equalsIgnoreCase("")
                || !installerPackageName.toLowerCase().contains("com.amazon")) {
            PreferenceStore.putString(context, "currentAppStore", "googlePlay");
            appStore = "googlePlay";
        } else {
            PreferenceStore.putString(context, "currentAppStore", "amazonAppStore");
            appStore = "amazonAppStore";
        }
        return appStore;
    }

    public static void setAdsFree(Activity activity, boolean isAdsFree) {
        isAdsFreeUser = isAdsFree;
        // Keeps the static flag and the IS_ADS_FREE_USER preference in step.
        PreferenceStore.putBoolean(activity.getApplicationContext(), "IS_ADS_FREE_USER", isAdsFree);
    }
}
