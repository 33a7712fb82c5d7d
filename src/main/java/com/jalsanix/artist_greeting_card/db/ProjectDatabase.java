/*
 * Keeps one Room database of templates and their layout rows, first copied from a bundled asset
 * file. getInstance stores the caller's context and builds the instance lazily under
 * double-checked locking, registering a callback for when Room reports the database created. That
 * callback queues work on a thread pool that fills the title search index and then reloads both
 * tables from two CSV files. The queued work reads appContext, so a getInstance call must have set
 * it first.
 */
package com.jalsanix.artist_greeting_card.db;

import app.csv.schema.CsvReader;
import app.csv.schema.TemplateTableColumns;
import app.csv.schema.TemplateRowTableColumns;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ProjectDatabase extends RoomDatabase {
	/**
	 * Volatile so that a thread which sees a non-null value also sees the fully built database;
	 * the lock in getInstance relies on this.
	 */
	public static volatile ProjectDatabase INSTANCE;
	/**
	 * Set on every getInstance call, even when the instance already exists, so it always holds the
	 * context from the latest call.
	 */
	public static Context appContext;
	public static final ExecutorService writeExecutor = Executors.newFixedThreadPool(4);

	public static RoomDatabase.Callback prepopulateCallback = new RoomDatabase.Callback() {
		@Override
		public void onCreate(final SupportSQLiteDatabase db) {
			// The work runs later on writeExecutor, so onCreate returns before any table is
			// filled.
			writeExecutor.execute(new Runnable() {
				@Override
				public void run() {
					// templatesFts is an external-content FTS4 table: it stores only the index and
					// reads each title from template by rowid.
					db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `templatesFts` USING FTS4(`title` TEXT, content=`template`)");
					// Indexes every existing template title, using the template id as the FTS
					// rowid so index entries line up with template rows.
					db.execSQL("INSERT INTO templatesFts (`rowid`, title) SELECT `id`, `title` FROM template");
					CsvReader csvReader = new CsvReader(ProjectDatabase.appContext);
					// The delete and both files' inserts are one transaction, so a failure rolls
					// them all back.
					db.beginTransaction();
					try {
						db.execSQL("DELETE FROM template ");
						ArrayList<String> lines = (ArrayList<String>) csvReader.readCsv("updates/ongoing/template.csv");
						for(String line : lines){
							ContentValues values = new ContentValues(8);
							// Column names are matched to CSV fields by position, so the order of
							// names in TemplateTableColumns must match the field order in the
							// file; extra fields beyond the column count are ignored.
							ArrayList<String> columns = new TemplateTableColumns(csvReader);
							// Fields cannot hold raw commas; a "||" inside a field stands for one.
							// split keeps trailing empty fields, but a line with fewer fields than
							// columns throws.
							String[] data = line.split("[,]", -1);
							for(int i = 0; i < columns.size(); i++){
								values.put(columns.get(i), data[i].replace("||", ","));
							}
							// With CONFLICT_ABORT, a row that breaks a table constraint fails the
							// insert, and the whole load is then rolled back.
							db.insert("template", SQLiteDatabase.CONFLICT_ABORT, values);
						}
						lines = (ArrayList<String>) csvReader.readCsv("updates/ongoing/row.csv");
						for(String line : lines){
							ContentValues values = new ContentValues(13);
							// Same position-based matching as for template, here with the
							// template_row column names.
							ArrayList<String> columns = new TemplateRowTableColumns(csvReader);
							String[] data = line.split("[,]", -1);
							for(int i = 0; i < columns.size(); i++){
								values.put(columns.get(i), data[i].replace("||", ","));
							}
							db.insert("template_row", SQLiteDatabase.CONFLICT_ABORT, values);
						}
						db.setTransactionSuccessful();
					} finally {
						db.endTransaction();
					}
				}
			});
		}
	};

	public static ProjectDatabase getInstance(final Context context){
		appContext = context;
		if(INSTANCE == null){
			synchronized (ProjectDatabase.class){
				if(INSTANCE == null){
					// The builder gets the application context, while appContext keeps whatever
					// context the caller passed in.
					RoomDatabase.Builder<ProjectDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), ProjectDatabase.class, "artist_greeting_card.db");
					// When no database file of that name exists yet, Room copies this asset in as
					// the starting database.
					builder.createFromAsset("db/artist_greeting_card.db");
					builder.addCallback(prepopulateCallback);
					INSTANCE = builder.build();
				}
			}
		}
		return INSTANCE;
	}
}
