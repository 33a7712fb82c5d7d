/*
 * Obtains the ProjectDatabase and makes sure its projectDao field holds a ProjectDaoImpl, building
 * one only when the field is found empty. The cast requires getInstance to return a
 * ProjectDatabase_Impl; otherwise it throws ClassCastException.
 */
package app.db.factory;

import android.app.Application;

import app.db.dao.ProjectDaoImpl;

import com.jalsanix.artist_greeting_card.db.ProjectDatabase;
import com.jalsanix.artist_greeting_card.db.ProjectDatabase_Impl;

public class ProjectDaoProvider {

    public final ProjectDatabase database;

    public ProjectDaoProvider(Application application) {
        database = ProjectDatabase.getInstance(application);
        // ensure the dao is created once on the database instance
        ProjectDatabase_Impl databaseImpl = (ProjectDatabase_Impl) database;
        if (databaseImpl.projectDao == null) {
            // Double-checked locking: the outer test skips the lock once the dao exists, and the
            // inner test stops two threads that both saw null from each building a dao.
            synchronized (databaseImpl) {
                if (databaseImpl.projectDao == null) {
                    databaseImpl.projectDao = new ProjectDaoImpl(databaseImpl);
                }
            }
        }
    }

}
