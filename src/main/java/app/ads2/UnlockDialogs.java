/*
 * Decides when an ad may be shown and builds an unlock dialog whose button starts a store flow.
 * shouldShowAd checks the ads-free flag and a play count and touches no other state.
 * showUnlockDialog inflates dialog_unlock_rewards, sizes it with ScreenLayout.sizeDialogView and
 * wires the unlock button to the flow picked by UserHelper.appStore.
 */
package app.ads2;

import app.util.PreferenceStore;
import com.jalsanix.artist_greeting_card.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.ads.AdFreeStore;
import app.ui.user.UserHelper;

import com.jalsanix.base_library.billing.amazon.ui.InAppAmazonSingleActivity;

public class UnlockDialogs {

    private static final String TAG = UnlockDialogs.class.toString();

    /**
     * True only for users without ads-free, above the limit and on every third count: with limit
     * 4, counts 6 and 9 pass, 5 and 7 fail, and 3 fails for not being above 4.
     */
    public static boolean shouldShowAd(int limit, int gamesPlayed) {
        boolean adPermit = gamesPlayed % 3 == 0;
        return !UserHelper.isAdsFreeUser && gamesPlayed > limit && adPermit;
    }


    public static void showUnlockDialog(final Activity activity, String action) {
        final Dialog dialog = new Dialog(activity);
        // Must come before setContentView, since a window feature cannot be requested once content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_unlock_rewards);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);

        TextView unlockTitle = dialog.findViewById(R.id.dialog_title);
        Resources resources = activity.getResources();

        String title = resources.getString(R.string.page_title_go_vip);
        unlockTitle.setText(title);
        // Needs parent_view_dialog to sit in a FrameLayout, as sizeDialogView casts its layout
        // params.
        ScreenLayout.sizeDialogView(activity, dialog.findViewById(R.id.parent_view_dialog));

        View closeDialogButton = dialog.findViewById(R.id.dialog_btn_close);
        closeDialogButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        TextView action_text = dialog.findViewById(R.id.action_text);
        // The passed text is followed by a space and the vip_only_item string.
        action = action + " " + activity.getString(R.string.vip_only_item);
        action_text.setText(action);

        TextView btn_unlock_song = dialog.findViewById(R.id.btn_unlock_song);
        btn_unlock_song.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The dialog closes before any store flow. "googlePlay" opens the VIP dialog for
                // the adsfree product. "amazonAppStore" stores the amazon product id under "s_P_N",
                // then opens InAppAmazonSingleActivity with an empty Bundle. Any
                // other store value does nothing more.
                dialog.dismiss();

                Activity purchaseActivity = activity;
                AppDialogs dialogs = new AppDialogs();
                String appStore = UserHelper.appStore;
                Bundle extras = new Bundle();


                if (appStore.equals("googlePlay")) {
                    View parentView = activity.findViewById(R.id.parent_view);
                    dialogs.showVipDialog(purchaseActivity, AdFreeStore.selectAdFreePackage(purchaseActivity));

                } else if (appStore.equals("amazonAppStore")) {
                    PreferenceStore.putString(purchaseActivity.getApplicationContext(), "s_P_N",
                            "com.jalsanix.base_library.adsfree.amazon");
                    PreferenceStore.openActivity(purchaseActivity, InAppAmazonSingleActivity.class, extras);
                }
            }
        });

        // Shown only after both listeners are set; the close button dismisses it, and as it is
        // cancelable the back key does too.
        dialog.show();
    }
}
