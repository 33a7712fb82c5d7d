/*
 * LiveData observer that stores each non-null User it receives in UserHelper.currentUser and
 * ignores null.
 */
package app.ui.user;

import androidx.lifecycle.Observer;

import app.base.library.db.entity.User;

public class UserCacheObserver implements Observer<User> {

    @Override
    public void onChanged(User user) {
        if(user != null) UserHelper.currentUser = user;
    }
}
