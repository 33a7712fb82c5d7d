package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.artist_greeting_card.ui.FAQsActivity;
import com.jalsanix.artist_greeting_card.ui.FeedbackActivity;
import com.jalsanix.artist_greeting_card.ui.OurAppsActivity;
import com.jalsanix.artist_greeting_card.ui.SettingsActivity;

import java.util.Set;

import app.ads.AdFreeStore;
import app.ads2.AppDialogs;
import app.ui.user.UserHelper;

/**
 * The app's preference and navigation helpers. Every value lives in the SharedPreferences file
 * "userSharedPrefs".
 */
public class PreferenceStore {

    public static final String USER_PREFS = "userSharedPrefs";

    /**
     * Set by callers around a single read or write of their own, then reset to null.
     */
    public static SharedPreferences sharedPreferences;

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putStringSet(Context context, String key, Set<String> values) {
        prefs(context).edit().putStringSet(key, values).apply();
    }

    /**
     * The current user's isRatedApp: 0 while the app is not rated (or no user is loaded yet).
     */
    public static int getRatedAppState(Activity activity) {
        return UserHelper.currentUser != null ? UserHelper.currentUser.isRatedApp : 0;
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Go VIP (menu and Settings row): the VIP dialog for the ads-free product of the user's store.
     */
    public static void goAdsFree(Activity activity) {
        new AppDialogs().showVipDialog(activity, AdFreeStore.selectAdFreePackage(activity));
    }

    public static void openActivity(Activity activity, Class<?> target, Bundle extras) {
        activity.startActivity(new Intent(activity, target).putExtras(extras));
    }

    /**
     * Opens the page of a header_menu_common item; false for an item that isn't one of them.
     */
    public static boolean handleCommonMenu(Activity activity, MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.header_menu_faq) {
            openActivity(activity, FAQsActivity.class, new Bundle());
        } else if (id == R.id.header_menu_feedback) {
            openActivity(activity, FeedbackActivity.class, new Bundle());
        } else if (id == R.id.header_menu_our_apps) {
            openActivity(activity, OurAppsActivity.class, new Bundle());
        } else if (id == R.id.header_menu_settings) {
            openActivity(activity, SettingsActivity.class, new Bundle());
        } else {
            return false;
        }
        return true;
    }

    /**
     * Opens the link in whichever app handles it; throws ActivityNotFoundException when none does.
     */
    public static void openLink(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Starts an e-mail to the address and returns the intent; without a mail app, says so on view.
     */
    public static Intent sendEmail(Activity activity, String address, String subject, View view, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, new String[]{address})
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, body);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Snackbar.make(view, address, Snackbar.LENGTH_LONG).show();
        }
        return intent;
    }
}
