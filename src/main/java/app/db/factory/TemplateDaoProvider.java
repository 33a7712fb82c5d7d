/*
 * Obtains the ProjectDatabase and makes sure its templateDao field holds a TemplateDaoImpl,
 * building one only when the field is found empty. The cast requires getInstance to return a
 * ProjectDatabase_Impl; otherwise it throws ClassCastException.
 */
package app.db.factory;

import android.app.Application;

import app.db.dao.TemplateDaoImpl;

import com.jalsanix.artist_greeting_card.db.ProjectDatabase;
import com.jalsanix.artist_greeting_card.db.ProjectDatabase_Impl;

public class TemplateDaoProvider {
    public final ProjectDatabase database;

    public TemplateDaoProvider(Application application) {
        this.database = ProjectDatabase.getInstance(application);
        // ensure the dao is created once on the database instance
        ProjectDatabase_Impl databaseImpl = (ProjectDatabase_Impl) this.database;
        if (databaseImpl.templateDao == null) {
            // Double-checked locking: the outer test skips the lock once the dao exists, and the
            // inner test stops two threads that both saw null from each building a dao.
            synchronized (databaseImpl) {
                if (databaseImpl.templateDao == null) {
                    databaseImpl.templateDao = new TemplateDaoImpl(databaseImpl);
                }
            }
        }
    }
}
