/*
 * Implementation of TemplateDao built from a RoomDatabase; TemplateDaoProvider creates it and
 * attaches it to the database's templateDao field.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TemplateDaoImpl implements TemplateDao {

    public TemplateDaoImpl(RoomDatabase database) {
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }
}
