/*
 * Builds the app's dialogs and intents for going ads-free, sharing a saved sketch, sending
 * feedback by email and rating the app in a store. purchaseAdsFree and showRatingDialog both read
 * the static UserHelper.appStore to choose between the Google Play and Amazon paths. showVipDialog
 * reaches purchaseAdsFree through VipSubmitListener. shareImage locates its file through
 * ImageFileUtil.findSketchFile and exposes it through a FileProvider URI.
 */
package app.ads2;

import com.jalsanix.artist_greeting_card.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;
import com.jalsanix.base_library.billing.amazon.ui.InAppAmazonSingleActivity;
import com.jalsanix.base_library.billing.google.ui.InAppPurchaseSingleActivity;

import java.io.File;

import app.resources.StringResources;
import app.ui.user.UserHelper;
import app.util.PreferenceStore;

public class AppDialogs {

    private static String TAG = AppDialogs.class.toString();

    /**
     * Opens the purchase screen for the store in UserHelper.appStore. Any other value does nothing
     * after the PreferenceStore.putString call, and a null value throws at the switch.
     */
    public void purchaseAdsFree(Activity activity, String fromScreen) {
        String appStore = UserHelper.appStore;
        Bundle bundle = new Bundle();
        PreferenceStore.putString(activity.getApplicationContext(), "com.jalsanix.base_library.adsfree", fromScreen);
        switch (appStore) {
            case "googlePlay":
                PreferenceStore.openActivity(activity, InAppPurchaseSingleActivity.class, bundle);
                break;
            case "amazonAppStore":
                PreferenceStore.openActivity(activity, InAppAmazonSingleActivity.class, bundle);
                break;
        }
    }

    /**
     * imageToShare must be the full path of a file directly inside the sketch folder, because
     * findSketchFile matches on the whole path. authority must match a FileProvider declared by
     * the app. The image goes out through a system chooser as an ACTION_SEND stream, with read
     * access granted on the intent.
     */
    public void shareImage(Activity activity, String imageToShare, String authority) {
        File file = ImageFileUtil.findSketchFile(activity.getApplicationContext(), imageToShare);
        Uri photoURI = FileProvider.getUriForFile(activity.getApplicationContext(), authority, file);
        activity.getApplicationContext().grantUriPermission(activity.getPackageName(), photoURI, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.getApplicationContext().grantUriPermission(activity.getPackageName(), photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        final Intent shareIntent = Intent.createChooser(new Intent()
                .setAction(Intent.ACTION_SEND)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putExtra(Intent.EXTRA_STREAM, photoURI)
                .setType("image/*"), activity.getString(StringResources.intent_send_sketch_title));
        activity.startActivity(shareIntent);
        // Four seconds after the chooser starts, both URI permissions granted above are revoked on
        // the calling thread's looper. The method must therefore run on a thread that has a
        // looper, such as the UI thread.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.revokeUriPermission(photoURI, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.revokeUriPermission(photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }, 4000);
    }

    /**
     * Sends a mail whose body begins with a separator line and device details and ends with the
     * feedback message.
     */
    public static Intent sendFeedbackEmail(Activity activity, View v, String feedbackMessage) {
        // The recipient comes from activity_about_dev_email and the subject reads "Feedback for "
        // plus the app name. The body puts device details under a separator line and ends with the
        // message. The version line in the body is a fixed literal and is not read from the
        // package. v goes to PreferenceStore.sendEmail unchanged, and its result is returned.
        Context context = activity.getApplicationContext();
        Intent intent = PreferenceStore.sendEmail(activity,
                context.getResources().getString(StringResources.activity_about_dev_email),
                new StringBuilder()
                        .append("Feedback for ")
                        .append(context.getResources().getString(StringResources.app_name))
                        .toString(),
                v,
                new StringBuilder()
                        .append("\n\n----------------------------------\n")
                        .append(" Device OS: Android \n")
                        .append(" Device OS version: ")
                        .append(Build.VERSION.RELEASE)
                        .append("\n")
                        .append(" App Version: ")
                        .append("1.0.0.1")
                        .append("\n")
                        .append(" Device Brand: ")
                        .append(Build.BRAND)
                        .append("\n")
                        .append(" Device Model: ")
                        .append(Build.MODEL)
                        .append("\n")
                        .append(" Device Manufacturer: ")
                        .append(Build.MANUFACTURER)
                        .append("\n")
                        .append("feedback : ")
                        .append(feedbackMessage)
                        .toString());
        return intent;
    }

    /**
     * Shows a cancellable, titleless dialog with a rating bar. The close and "no" buttons only
     * dismiss it, while "yes" reads the star value and acts on it.
     */
    public void showRatingDialog(final Activity activity, final View v) {

        Context context = activity.getApplicationContext();

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rating);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.findViewById(R.id.dialog_btn_close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

        final AppCompatRatingBar appRatingBar = dialog.findViewById(R.id.appRatingBar);

        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(activity.getResources().getString(StringResources.rate_app_text_title));

        ScreenLayout.sizeDialogView(activity, dialog.findViewById(R.id.parent_view_dialog));

        dialog.findViewById(R.id.btn_rate_app_yes).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The dialog closes before either outcome, so even with a low rating it is gone
                // before the snackbar appears.
                dialog.dismiss();
                float rating = appRatingBar.getRating();
                // Both strings stay empty when appStore is neither store, and the PreferenceStore.openLink calls then
                // receive empty strings.
                String appId = "";
                String url = "";
                if (UserHelper.appStore.equals("googlePlay")) {
                    appId = context.getString(StringResources.google_api_rate) + context.getPackageName();
                    url = new StringBuilder()
                            .append(context.getString(StringResources.google_play_store_api))
                            .append(context.getPackageName())
                            .toString();
                } else if (UserHelper.appStore.equals("amazonAppStore")) {
                    appId = context.getString(StringResources.amazon_api_rate) + context.getPackageName();
                    url = new StringBuilder()
                            .append(context.getString(StringResources.amazon_store_api))
                            .append(context.getPackageName())
                            .toString();
                }
                // A rating of 2.0 or more goes to the store. For example, 1.5 stars shows the
                // error snackbar on v, while 2.0 opens the store link.
                if (rating >= 2.0f) {
                    // appId is tried first, and url is opened only if no activity can handle
                    // appId. An ActivityNotFoundException thrown by the fallback is not caught
                    // here.
                    try {
                        PreferenceStore.openLink(activity, appId);
                    } catch (ActivityNotFoundException anfe) {
                        PreferenceStore.openLink(activity, url);
                    }
                    // Written only after the link calls return without an exception.
                    PreferenceStore.putBoolean(activity.getApplicationContext(), "userClickedRating", true);
                } else {
                    SnackbarHelper.showSnackbar(activity, v, context.getString(StringResources.rate_app_text_error), context.getString(StringResources.action_ok), Snackbar.LENGTH_LONG);
                }
            }
        });

        dialog.findViewById(R.id.btn_rate_app_no).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Uses the same cancellable, titleless dialog frame as the rating dialog. Close dismisses
     * through DismissClickListener. Submit goes through VipSubmitListener, which dismisses the
     * dialog and then calls purchaseAdsFree with this activity and fromScreen.
     */
    public void showVipDialog(Activity activity, String fromScreen) {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_vip);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.findViewById(R.id.dialog_btn_close)
                .setOnClickListener(new DismissClickListener(this, dialog));

        ScreenLayout.sizeDialogView(activity, dialog.findViewById(R.id.parent_view_dialog));

        ((TextView) dialog.findViewById(R.id.dialog_title))
                .setText(activity.getResources().getString(StringResources.vip_dialog_title));

        ((TextView) dialog.findViewById(R.id.dialog_btn_submit))
                .setOnClickListener(new VipSubmitListener(this, dialog, activity, fromScreen));

        dialog.show();
    }

}
