/*
 * Room's concrete schema class for the template database: it builds the open helper that creates,
 * checks and migrates the template, template_row and templatesFts tables, sets up change tracking
 * for them and can empty them all. createOpenHelper wraps a RoomOpenHelper.Delegate, whose hooks
 * the SQLite helper calls when a database is created, opened or migrated. The identity hash stored
 * in room_master_table lets Room notice a file whose schema differs from this one. templatesFts
 * mirrors template titles through four triggers, which are dropped before a migration and
 * recreated after it.
 */
package com.jalsanix.artist_greeting_card.db;

import app.db.dao.ProjectDao;
import app.db.dao.TemplateDao;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProjectDatabase_Impl extends ProjectDatabase {
	// Volatile so that a DAO set on one thread is seen by every other thread.
	public volatile ProjectDao projectDao;

	public volatile TemplateDao templateDao;

	@Override
	protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
		// Delegate(1) declares schema version 1; the two hashes after the delegate are the
		// identity hash and the legacy hash that Room checks against room_master_table.
		final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
			@Override
			public void createAllTables(SupportSQLiteDatabase _db) {
				// These columns must match _columnsTemplate in onValidateSchema, or every later
				// open fails validation.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `template` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `readable_id` TEXT, `title` TEXT, `type` TEXT, `orientation` TEXT, `leaderboard` TEXT, `url` TEXT, `icon` TEXT, `o` INTEGER NOT NULL)");
				_db.execSQL("CREATE TABLE IF NOT EXISTS `template_row` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `template_id` INTEGER NOT NULL, `no_of_columns` INTEGER NOT NULL, `usage` TEXT, `view` TEXT, `content` TEXT, `alignment` TEXT, `width` REAL NOT NULL, `height` REAL NOT NULL, `margin_top` REAL NOT NULL, `margin_bottom` REAL NOT NULL, `margin_left` REAL NOT NULL, `margin_right` REAL NOT NULL)");
				_db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `templatesFts` USING FTS4(`title` TEXT, content=`template`)");
				// The two BEFORE triggers remove a row's old index entry (docid = rowid) and the
				// two AFTER triggers add the new title, keeping the external-content index in step
				// with template.
				_db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_templatesFts_BEFORE_UPDATE BEFORE UPDATE ON `template` BEGIN DELETE FROM `templatesFts` WHERE `docid`=OLD.`rowid`; END");
				_db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_templatesFts_BEFORE_DELETE BEFORE DELETE ON `template` BEGIN DELETE FROM `templatesFts` WHERE `docid`=OLD.`rowid`; END");
				_db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_templatesFts_AFTER_UPDATE AFTER UPDATE ON `template` BEGIN INSERT INTO `templatesFts`(`docid`, `title`) VALUES (NEW.`rowid`, NEW.`title`); END");
				_db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_templatesFts_AFTER_INSERT AFTER INSERT ON `template` BEGIN INSERT INTO `templatesFts`(`docid`, `title`) VALUES (NEW.`rowid`, NEW.`title`); END");
				// Row 42 holds the identity hash, which Room reads on open to check that the file
				// matches this schema; the value must equal the hash passed to RoomOpenHelper.
				_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f49e44b1421577e78a22558bbe963576')");
			}

			@Override
			public void dropAllTables(SupportSQLiteDatabase _db) {
				// Dropping template also drops its four sync triggers, since SQLite removes
				// triggers along with their table.
				_db.execSQL("DROP TABLE IF EXISTS `template`");
				_db.execSQL("DROP TABLE IF EXISTS `template_row`");
				_db.execSQL("DROP TABLE IF EXISTS `templatesFts`");
				if (mCallbacks != null) {
					for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
						// callbacks do no work here; a null entry still fails
						if (mCallbacks.get(_i) == null) {
							throw new NullPointerException();
						}
					}
				}
			}

			@Override
			public void onCreate(SupportSQLiteDatabase _db) {
				// Passes the create event to each registered callback, including ProjectDatabase's
				// prepopulateCallback, which queues its loading work on a pool thread.
				if (mCallbacks != null) {
					for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
						mCallbacks.get(_i).onCreate(_db);
					}
				}
			}

			@Override
			public void onOpen(SupportSQLiteDatabase _db) {
				// mDatabase is set before internalInitInvalidationTracker(_db) and the callbacks run,
				// so anything they reach that reads mDatabase already sees this database.
				mDatabase = _db;
				internalInitInvalidationTracker(_db);
				if (mCallbacks != null) {
					for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
						mCallbacks.get(_i).onOpen(_db);
					}
				}
			}

			@Override
			public void onPostMigrate(SupportSQLiteDatabase _db) {
				// Recreates the same four triggers as createAllTables, so a migrated database
				// keeps the same index-sync rules as a new one.
				_db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_templatesFts_BEFORE_UPDATE BEFORE UPDATE ON `template` BEGIN DELETE FROM `templatesFts` WHERE `docid`=OLD.`rowid`; END");
				_db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_templatesFts_BEFORE_DELETE BEFORE DELETE ON `template` BEGIN DELETE FROM `templatesFts` WHERE `docid`=OLD.`rowid`; END");
				_db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_templatesFts_AFTER_UPDATE AFTER UPDATE ON `template` BEGIN INSERT INTO `templatesFts`(`docid`, `title`) VALUES (NEW.`rowid`, NEW.`title`); END");
				_db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_templatesFts_AFTER_INSERT AFTER INSERT ON `template` BEGIN INSERT INTO `templatesFts`(`docid`, `title`) VALUES (NEW.`rowid`, NEW.`title`); END");
			}

			@Override
			public void onPreMigrate(SupportSQLiteDatabase _db) {
				// Drops every trigger whose name starts with room_fts_content_sync_, so migration
				// steps that change template do not write to the index through stale triggers.
				DBUtil.dropFtsSyncTriggers(_db);
			}

			@Override
			public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
				// Each Column lists name, type, not-null flag, position in the primary key (0
				// means not part of the key), default value and where the column definition comes
				// from; here id is key position 1 and o is a non-null INTEGER outside the key.
				final HashMap<String, TableInfo.Column> _columnsTemplate = new HashMap<String, TableInfo.Column>(9);
				_columnsTemplate.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				_columnsTemplate.put("readable_id", new TableInfo.Column("readable_id", "TEXT", false, 0, null, 1));
				_columnsTemplate.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
				_columnsTemplate.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
				_columnsTemplate.put("orientation", new TableInfo.Column("orientation", "TEXT", false, 0, null, 1));
				_columnsTemplate.put("leaderboard", new TableInfo.Column("leaderboard", "TEXT", false, 0, null, 1));
				_columnsTemplate.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
				_columnsTemplate.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
				_columnsTemplate.put("o", new TableInfo.Column("o", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysTemplate = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesTemplate = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoTemplate = new TableInfo("template", _columnsTemplate, _foreignKeysTemplate, _indicesTemplate);
				// TableInfo.read describes the real table on disk; equals compares its columns,
				// foreign keys and indices with the expected ones.
				final TableInfo _existingTemplate = TableInfo.read(_db, "template");
				// Checking stops at the first mismatch, so later tables are not examined and the
				// message shows only this table, expected and found.
				if (! _infoTemplate.equals(_existingTemplate)) {
					return new RoomOpenHelper.ValidationResult(false, "template(com.jalsanix.artist_greeting_card.db.entity.TemplateEntity).\n"
							+ " Expected:\n" + _infoTemplate + "\n"
							+ " Found:\n" + _existingTemplate);
				}
				final HashMap<String, TableInfo.Column> _columnsTemplateRow = new HashMap<String, TableInfo.Column>(13);
				_columnsTemplateRow.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				_columnsTemplateRow.put("template_id", new TableInfo.Column("template_id", "INTEGER", true, 0, null, 1));
				_columnsTemplateRow.put("no_of_columns", new TableInfo.Column("no_of_columns", "INTEGER", true, 0, null, 1));
				_columnsTemplateRow.put("usage", new TableInfo.Column("usage", "TEXT", false, 0, null, 1));
				_columnsTemplateRow.put("view", new TableInfo.Column("view", "TEXT", false, 0, null, 1));
				_columnsTemplateRow.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
				_columnsTemplateRow.put("alignment", new TableInfo.Column("alignment", "TEXT", false, 0, null, 1));
				_columnsTemplateRow.put("width", new TableInfo.Column("width", "REAL", true, 0, null, 1));
				_columnsTemplateRow.put("height", new TableInfo.Column("height", "REAL", true, 0, null, 1));
				_columnsTemplateRow.put("margin_top", new TableInfo.Column("margin_top", "REAL", true, 0, null, 1));
				_columnsTemplateRow.put("margin_bottom", new TableInfo.Column("margin_bottom", "REAL", true, 0, null, 1));
				_columnsTemplateRow.put("margin_left", new TableInfo.Column("margin_left", "REAL", true, 0, null, 1));
				_columnsTemplateRow.put("margin_right", new TableInfo.Column("margin_right", "REAL", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysTemplateRow = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesTemplateRow = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoTemplateRow = new TableInfo("template_row", _columnsTemplateRow, _foreignKeysTemplateRow, _indicesTemplateRow);
				final TableInfo _existingTemplateRow = TableInfo.read(_db, "template_row");
				if (! _infoTemplateRow.equals(_existingTemplateRow)) {
					return new RoomOpenHelper.ValidationResult(false, "template_row(com.jalsanix.artist_greeting_card.db.entity.RowEntity).\n"
							+ " Expected:\n" + _infoTemplateRow + "\n"
							+ " Found:\n" + _existingTemplateRow);
				}
				final HashSet<String> _columnsTemplatesFts = new HashSet<String>(1);
				_columnsTemplatesFts.add("title");
				// The expected FTS info includes the column set and the options taken from the
				// CREATE statement, so a changed content= option also fails validation.
				final FtsTableInfo _ftsTableInfoTemplatesFts = new FtsTableInfo("templatesFts", _columnsTemplatesFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `templatesFts` USING FTS4(`title` TEXT, content=`template`)");
				final FtsTableInfo _existingTemplatesFts = FtsTableInfo.read(_db, "templatesFts");
				if (! _ftsTableInfoTemplatesFts.equals(_existingTemplatesFts)) {
					return new RoomOpenHelper.ValidationResult(false, "templatesFts(com.jalsanix.artist_greeting_card.db.entity.TemplatesEntityFts).\n"
							+ " Expected:\n" + _ftsTableInfoTemplatesFts + "\n"
							+ " Found:\n" + _existingTemplatesFts);
				}
				// Reached only when all three tables match.
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		}, "f49e44b1421577e78a22558bbe963576", "18ec2ad39a61ad1d65ece7c4ec18a27d");
		final Context _context = configuration.context;
		final String _name = configuration.name;
		// The context is needed to build the SQLite configuration, so a missing one fails here
		// before any helper exists.
		if (_context == null) {
			throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
		}
		// Setting _openCallback as the callback sends every create, open and upgrade event from
		// the SQLite helper to the delegate above.
		final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
		final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
		return _helper;
	}

	@Override
	protected InvalidationTracker createInvalidationTracker() {
		final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
		// Maps templatesFts to its content table, so the tracker treats changes to template as
		// changes for observers of templatesFts.
		_shadowTablesMap.put("templatesFts", "template");
		HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		// The table names listed here are the ones observers can subscribe to.
		return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "template","template_row","templatesFts");
	}

	@Override
	public void clearAllTables() {
		// Throws when called on the main thread, unless the database was built to allow
		// main-thread queries.
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			super.beginTransaction();
			_db.execSQL("DELETE FROM `template`");
			_db.execSQL("DELETE FROM `template_row`");
			_db.execSQL("DELETE FROM `templatesFts`");
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
			// The WAL checkpoint writes logged pages back to the main file first. VACUUM then
			// rebuilds the file to reclaim freed space, but it is skipped while a transaction is
			// still open, because SQLite does not allow VACUUM inside a transaction.
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}
		}
	}
}
