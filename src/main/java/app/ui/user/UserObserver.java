/*
 * LiveData observer for the User. A user with both details filled is cached and marks the app
 * ad-free, and a null user clears the ad-free flag. A user missing details starts the current
 * store's billing client, flags the details as pending and returns without touching the ad-free
 * setting.
 */
package app.ui.user;

import androidx.lifecycle.Observer;

import android.app.Activity;

import app.billing.amazon.BillingSession;
import app.base.library.billing.google.client.GooglePlayBillingClient;
import app.base.library.db.entity.User;

public class UserObserver implements Observer<User> {

    public final Activity activity;

    public UserObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(User user) {

        boolean isAdsFree = user!=null;

        if(user != null) {
            UserHelper.currentUser = user;

            if(!UserHelper.hasUserDetails()) {
                // start the store's billing flow to obtain the user's details
                if(UserHelper.appStore.equals("googlePlay")) new GooglePlayBillingClient(activity);

                if(UserHelper.appStore.equals("amazonAppStore")) new BillingSession(activity);

                UserHelper.userDetailsPending = true;
                UserHelper.userViewModel = null;

                return;
            }
        }

        UserHelper.setAdsFree(this.activity, isAdsFree);

    }
}
