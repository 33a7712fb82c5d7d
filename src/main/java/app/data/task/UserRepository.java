/*
 * Gives callers one process-wide database and its user DAO. The constructor builds the database on
 * first use from a packaged asset file, then reuses or creates the database's UserDaoImpl. The
 * task classes read userDao from here.
 */
package app.data.task;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import android.app.Application;

import app.data.user.UserDao;
import app.data.user.UserDaoImpl;

import com.jalsanix.base_library.db.ProjectDatabase;
import com.jalsanix.base_library.db.ProjectDatabase_Impl;

public class UserRepository {

    public final ProjectDatabase database;

    public UserDao userDao;

    public UserRepository(Application app) {
        // lazily create the shared database instance
        if (ProjectDatabase.instance == null) {
            // The second null test inside the lock stops two threads that both passed the first
            // test from building two databases.
            synchronized (ProjectDatabase.class) {
                if (ProjectDatabase.instance == null) {
                    RoomDatabase.Builder<ProjectDatabase> builder = Room.databaseBuilder(app.getApplicationContext(), ProjectDatabase.class, "base_library.db");
                    // Room copies this packaged file as the starting database when none exists on
                    // the device yet.
                    builder.createFromAsset("db/base_library.db");
                    builder.addCallback(ProjectDatabase.userDatabaseCallback);
                    ProjectDatabase.instance = builder.build();
                }
            }
        }
        database = ProjectDatabase.instance;
        // lazily create the user dao of the database
        ProjectDatabase_Impl databaseImpl = (ProjectDatabase_Impl) database;
        UserDao dao;
        if (databaseImpl.userDao != null) {
            dao = databaseImpl.userDao;
        } else {
            // Locking on the database object means only one UserDaoImpl is ever created and stored
            // on it.
            synchronized (databaseImpl) {
                if (databaseImpl.userDao == null) {
                    databaseImpl.userDao = new UserDaoImpl(databaseImpl);
                }
                dao = databaseImpl.userDao;
            }
        }
        this.userDao = dao;
    }
}
