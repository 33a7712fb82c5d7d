/*
 * Shows snackbars in the app's colours (white text, yellow action, bg_window_third background) and
 * writes Logcat entries. The three show methods differ only in the action button: it does nothing
 * beyond the snackbar's own dismissal, finishes and removes the task, or finishes the affinity.
 * Log lines use the class's toString() both as the tag and as a prefix on the message.
 */
package app.ads2;

import com.jalsanix.artist_greeting_card.R;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;


public class SnackbarHelper {

    public static String TAG = SnackbarHelper.class.toString();

    /**
     * The action listener is empty, but passing it still makes the button appear. Snackbar
     * dismisses itself when the action is tapped.
     */
    public static void showSnackbar(Activity activity, View view, String snackBarText, String actionText, int duration) {
        Context context = activity.getApplicationContext();
        Snackbar snackbar = Snackbar.make(view, snackBarText, duration);
        snackbar.setTextColor(context.getResources().getColor(R.color.colorWhite));
        snackbar.setActionTextColor(context.getResources().getColor(R.color.colorYellow));
        snackbar.setBackgroundTint(context.getResources().getColor(R.color.bg_window_third));
        snackbar.setAction(actionText, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        snackbar.show();
    }

    public static void showSnackbarFinishTask(Activity activity, View view, String snackBarText, String actionText, int duration) {
        Context context = activity.getApplicationContext();
        Snackbar snackbar = Snackbar.make(view, snackBarText, duration);
        snackbar.setTextColor(context.getResources().getColor(R.color.colorWhite));
        snackbar.setActionTextColor(context.getResources().getColor(R.color.colorYellow));
        snackbar.setBackgroundTint(context.getResources().getColor(R.color.bg_window_third));
        snackbar.setAction(actionText, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes every activity in this task and removes the task from the recents list.
                activity.finishAndRemoveTask();
            }
        });
        snackbar.show();
    }

    public static void showSnackbarFinishAffinity(Activity activity, View view, String snackBarText, String actionText, int duration) {
        Context context = activity.getApplicationContext();
        Snackbar snackbar = Snackbar.make(view, snackBarText, duration);
        snackbar.setTextColor(context.getResources().getColor(R.color.colorWhite));
        snackbar.setActionTextColor(context.getResources().getColor(R.color.colorYellow));
        snackbar.setBackgroundTint(context.getResources().getColor(R.color.bg_window_third));
        snackbar.setAction(actionText, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes this activity and every activity below it in the task that shares its
                // affinity.
                activity.finishAffinity();
            }
        });
        snackbar.show();
    }

    public static void logError(String msg) {
        Log.e(TAG, TAG + " - " + msg);
    }

    public static void logInfo(String msg) {
        Log.i(TAG, TAG + " - " + msg);
    }

}
