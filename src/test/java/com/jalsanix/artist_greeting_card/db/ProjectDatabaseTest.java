package com.jalsanix.artist_greeting_card.db;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.viewmodel.TemplateViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProjectDatabaseTest {

    @After
    public void tearDown() {
        ProjectDatabase.INSTANCE.close();
        ProjectDatabase.INSTANCE = null;
    }

    @Test
    public void firstCreationImportsTheCsvRows() throws Exception {
        new TemplateViewModel(RuntimeEnvironment.getApplication());
        SupportSQLiteDatabase db = ProjectDatabase.INSTANCE.getOpenHelper().getWritableDatabase();

        // the import runs on writeExecutor; row.csv is read after template.csv
        for (int i = 0; i < 250 && !"4".equals(text(db, "SELECT COUNT(*) FROM template_row")); i++) {
            Thread.sleep(20);
        }

        // header and ",,,," lines skipped, "||" read as a comma
        assertEquals("3", text(db, "SELECT COUNT(*) FROM template"));
        assertEquals("Thank You, Friend", text(db, "SELECT title FROM template WHERE id = 2"));
        assertEquals("Wishing you a wonderful day, full of joy.", text(db, "SELECT content FROM template_row WHERE id = 2"));
        assertEquals("Thank You, Friend", text(db, "SELECT title FROM templatesFts WHERE templatesFts MATCH 'friend'"));
    }

    private static String text(SupportSQLiteDatabase db, String sql) {
        try (Cursor cursor = db.query(sql)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
