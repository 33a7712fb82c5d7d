package com.jalsanix.artist_greeting_card.db;

import app.csv.schema.CsvReader;
import app.csv.schema.ProjectColumns;
import app.csv.schema.TemplateColumns;
import a.b.k.k;
import a.r.h;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ProjectDatabase extends h {
	public static volatile ProjectDatabase INSTANCE;
	public static Context appContext;
	public static final ExecutorService writeExecutor = Executors.newFixedThreadPool(4);

	public static h.b_2 prepopulateCallback = new h.b_2() {
		@Override
		public void a(final a.t.a.b_2 db) {
			// The work runs on writeExecutor, so this callback returns before any row is written,
			// and the inserts may finish later.
			writeExecutor.execute(new Runnable() {
				@Override
				public void run() {
					((a.t.a.f.a_2) db).a.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `templatesFts` USING FTS4(`title` TEXT, content=`template`)");
					((a.t.a.f.a_2) db).a.execSQL("INSERT INTO templatesFts (`rowid`, title) SELECT `id`, `title` FROM template");
					CsvReader csvReader = new CsvReader(ProjectDatabase.appContext);
					((a.t.a.f.a_2) db).a.execSQL("DELETE FROM template ");
					ArrayList<String> lines = (ArrayList<String>) csvReader.readCsv("updates/ongoing/template.csv");
					// With CONFLICT_ABORT a duplicate key throws, which ends this run and skips
					// every later line and file.
					for(String line : lines){
						ContentValues values = new ContentValues(8);
						ArrayList<String> columns = new ProjectColumns(csvReader);
						// Fields cannot hold raw commas; a "||" inside a field stands for one.
						// split drops trailing empty fields, so a line with fewer fields than
						// columns throws.
						String[] data = line.split("[,]");
						for(int i = 0; i < columns.size(); i++){
							values.put(columns.get(i), data[i].replace("||", ","));
						}
						((a.t.a.f.a_2) db).a.insertWithOnConflict("template", null, values, SQLiteDatabase.CONFLICT_ABORT);
					}
					lines = (ArrayList<String>) csvReader.readCsv("updates/ongoing/row.csv");
					for(String line : lines){
						ContentValues values = new ContentValues(13);
						ArrayList<String> columns = new TemplateColumns(csvReader);
						String[] data = line.split("[,]");
						for(int i = 0; i < columns.size(); i++){
							values.put(columns.get(i), data[i].replace("||", ","));
						}
						((a.t.a.f.a_2) db).a.insertWithOnConflict("template_row", null, values, SQLiteDatabase.CONFLICT_ABORT);
					}
				}
			});
		}
	};

	public static ProjectDatabase getInstance(final Context context){
		// appContext is overwritten on every call, even when INSTANCE already exists.
		appContext = context;
		if(INSTANCE == null){
			synchronized (ProjectDatabase.class){
				if(INSTANCE == null){
					h.a_2 builder = k.i.S(context.getApplicationContext(), ProjectDatabase.class, "artist_greeting_card.db");
					builder.n = "db/artist_greeting_card.db";
					builder.a(prepopulateCallback);
					INSTANCE = (ProjectDatabase) builder.c();
				}
			}
		}
		return INSTANCE;
	}
}
