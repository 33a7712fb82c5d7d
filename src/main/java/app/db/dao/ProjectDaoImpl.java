/*
 * Implementation of ProjectDao built from a RoomDatabase; ProjectDaoProvider creates it and
 * attaches it to the database.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ProjectDaoImpl implements ProjectDao {

    public ProjectDaoImpl(RoomDatabase database) {
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }
}
