/*
 * Checks the CSV import that runs when ProjectDatabase is first created. One test uses the bundled
 * assets, reached through TemplateViewModel. The others pack small CSV files into a temporary zip
 * and serve it as the assets of a wrapped context. Every test waits for the background import
 * before reading tables with raw SQL. tearDown closes and clears the INSTANCE singleton, so no
 * test gets the previous test's closed database.
 */
package com.jalsanix.artist_greeting_card.db;

import static org.junit.Assert.assertEquals;

import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.viewmodel.TemplateViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ProjectDatabaseTest {

    @After
    public void tearDown() {
        ProjectDatabase.INSTANCE.close();
        ProjectDatabase.INSTANCE = null;
    }

    @Test
    public void firstCreationImportsTheCsvRows() throws Exception {
        // Building the view model is expected to create the database; the view model itself is not
        // kept.
        new TemplateViewModel(RuntimeEnvironment.getApplication());
        SupportSQLiteDatabase db = ProjectDatabase.INSTANCE.getOpenHelper().getWritableDatabase();

        // the import runs on writeExecutor; row.csv is read after template.csv
        for (int i = 0; i < 250 && !"4".equals(text(db, "SELECT COUNT(*) FROM template_row")); i++) {
            // Polls every 20 ms for at most 250 rounds, about 5 seconds; if the count never
            // reaches 4, the assertions below fail.
            Thread.sleep(20);
        }

        // header and ",,,," lines skipped, "||" read as a comma
        assertEquals("3", text(db, "SELECT COUNT(*) FROM template"));
        // The bundled title holds a comma, so this shows the field separator and the comma written
        // as "||" were told apart.
        assertEquals("Thank You, Friend", text(db, "SELECT title FROM template WHERE id = 2"));
        assertEquals("Wishing you a wonderful day, full of joy.", text(db, "SELECT content FROM template_row WHERE id = 2"));
        // The full-text table must hold the title; the lower-case query matches "Friend" because
        // plain ASCII matching ignores case.
        assertEquals("Thank You, Friend", text(db, "SELECT title FROM templatesFts WHERE templatesFts MATCH 'friend'"));
    }

    /**
     * Header only: each test appends its own template lines after it.
     */
    private static final String TEMPLATE_HEADER = "id,readable_id,title,type,orientation,leaderboard,url,icon,o\n";
    /**
     * One row for template 1, so a successful import leaves exactly one template_row.
     */
    private static final String ROW_CSV = "id,template_id,no_of_columns,usage,view,content,alignment,width,height,margin_top,margin_bottom,margin_left,margin_right\n"
            + "1,1,1,title,text,Party!,center,1.0,0.3,0.05,0.0,0.05,0.05\n";

    @Test
    public void aLineWithABlankLastColumnIsImportedWithTheRest() throws Exception {
        // The line ends in a comma, so its last column is empty.
        SupportSQLiteDatabase db = importCsv(TEMPLATE_HEADER
                + "1,party,Party,birthday,landscape,none,greeting_card_images/templates/party.png,party,\n");

        assertEquals("Party", text(db, "SELECT title FROM template WHERE id = 1"));
        assertEquals("1", text(db, "SELECT COUNT(*) FROM template_row"));
    }

    @Test
    public void aFailingLineLeavesTheTemplatesAsBefore() throws Exception {
        // The same line twice, so the second one repeats id 1. Zero templates are expected,
        // meaning the whole import must be undone when any line fails.
        SupportSQLiteDatabase db = importCsv(TEMPLATE_HEADER
                + "1,party,Party,birthday,landscape,none,greeting_card_images/templates/party.png,party,1\n"
                + "1,party,Party,birthday,landscape,none,greeting_card_images/templates/party.png,party,1\n");

        assertEquals("0", text(db, "SELECT COUNT(*) FROM template"));
    }

    /** Creates the database with this template.csv and ROW_CSV as the assets, and waits for the import. */
    private static SupportSQLiteDatabase importCsv(String templateCsv) throws Exception {
        // Entries under assets/ in the zip are seen as assets at updates/ongoing/ once the zip is
        // added as an asset path.
        File zip = File.createTempFile("csv", ".zip");
        zip.deleteOnExit();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("assets/updates/ongoing/template.csv"));
            out.write(templateCsv.getBytes());
            out.putNextEntry(new ZipEntry("assets/updates/ongoing/row.csv"));
            out.write(ROW_CSV.getBytes());
        }
        // A new AssetManager holds only the zip. addAssetPath is called by reflection because it
        // is not public API.
        AssetManager assets = AssetManager.class.newInstance();
        ReflectionHelpers.callInstanceMethod(assets, "addAssetPath", ClassParameter.from(String.class, zip.getPath()));
        // Only getAssets is overridden, so the database reads the test's CSV while everything else
        // comes from the application.
        ProjectDatabase.getInstance(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        });
        // Opening the database makes sure it has been created, and the import queued, before the
        // executor's task counts are read.
        SupportSQLiteDatabase db = ProjectDatabase.INSTANCE.getOpenHelper().getWritableDatabase();
        // The cast relies on writeExecutor being a ThreadPoolExecutor; waiting ends once completed
        // tasks equal submitted tasks, or after about 5 seconds.
        ThreadPoolExecutor writer = (ThreadPoolExecutor) ProjectDatabase.writeExecutor;
        for (int i = 0; i < 250 && writer.getCompletedTaskCount() < writer.getTaskCount(); i++) {
            Thread.sleep(20);
        }
        return db;
    }

    private static String text(SupportSQLiteDatabase db, String sql) {
        try (Cursor cursor = db.query(sql)) {
            // Returns null when the query gives no row.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
