package app.user;

import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.base.library.db.entity.User;
import app.data.task.UserRepository;
import app.data.user.UserDaoImpl;
import app.data.user.UserLoader;

public class UserViewModel extends AndroidViewModel
{
    public UserRepository repository;

    public UserViewModel(Application application)
    {
        super(application);
        repository = new UserRepository(application);
    }

    public LiveData<User> loadUser(int id)
    {
        // The repository's userDao must be a UserDaoImpl, or this cast throws ClassCastException.
        UserDaoImpl dao = (UserDaoImpl) this.repository.userDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user WHERE id = ?", 1);
        query.bindLong(1, id);
        InvalidationTracker tracker = dao.__db.getInvalidationTracker();
        String[] tableNames = {"user"};
        UserLoader loader = new UserLoader(dao, query);

        // Every observed table has to be known to the tracker
        // Throws before any LiveData is built, so callers get no result for an unknown
        // table.
        return tracker.createLiveData(tableNames, false, loader);
    }
}
