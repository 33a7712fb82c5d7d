package app.user;

import a.r.e;
import a.r.f;
import a.r.j;
import a.r.k;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.data.entity.User;
import app.data.task.UserRepository;
import app.data.user.UserDaoImpl;
import app.data.user.UserLoader;

import java.util.Locale;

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
        j query = j.c("SELECT * FROM user WHERE id = ?", 1);
        query.d(1, id);
        f tracker = dao.database.e;
        String[] tableNames = {"user"};
        UserLoader loader = new UserLoader(dao, query);
        e container = tracker.i;
        // The check below runs on these resolved names, not on tableNames.
        String[] resolvedTables = tracker.d(tableNames);

        // Every observed table has to be known to the tracker
        for (String table : resolvedTables)
        {
            // Locale.US keeps lowercasing independent of the device locale. Under a Turkish
            // locale, "I" would not lower to "i".
            if (!tracker.a.containsKey(table.toLowerCase(Locale.US)))
            {
                // Throws before any LiveData is built, so callers get no result for an unknown
                // table.
                throw new IllegalArgumentException("There is no table with name " + table);
            }
        }

        return new k<>(container.b, container, false, loader, resolvedTables);
    }
}
