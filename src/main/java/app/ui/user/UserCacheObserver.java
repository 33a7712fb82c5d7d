package app.ui.user;

import a.n.r;

import app.base.library.db.entity.User;

/**
 * Only caches the user. A null value keeps the last known user rather than clearing it.
 */
public class UserCacheObserver implements r<User> {

    @Override
    public void a(User user) {
        if(user != null) UserHelper.currentUser = user;
    }
}
