/*
 * Room implementation of ProjectDatabase with one table, user, at schema version 1.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, opens and checks the
 * schema against two identity hashes, and it forwards each stage to any callbacks in mCallbacks.
 * createInvalidationTracker watches the user table, and clearAllTables deletes every row in a
 * transaction, then checkpoints and vacuums the file.
 */
package com.jalsanix.base_library.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.user.UserDao;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProjectDatabase_Impl extends ProjectDatabase {
	public volatile UserDao userDao;

	@Override
	protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
		// The 1 passed to Delegate is the schema version Room compares with the database file's
		// version when opening.
		final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
			@Override
			public void createAllTables(SupportSQLiteDatabase _db) {
				// Columns declared NOT NULL here appear with notNull true in onValidateSchema. If
				// the two lists differ, validation fails on a freshly created file.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `name` TEXT, `username` TEXT, `url` TEXT, `externalId` TEXT, `iconUrl` TEXT, `iconDrawbleId` INTEGER NOT NULL, `coins` INTEGER NOT NULL, `score` INTEGER NOT NULL, `performance` INTEGER NOT NULL, `isRatedApp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// Row 42 stores the identity hash. The same string is the first hash given to
				// RoomOpenHelper below, and Room compares the stored value with it when opening.
				_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6767197fd4ac200bace8b0a82449abdf')");
			}

			@Override
			public void dropAllTables(SupportSQLiteDatabase _db) {
				// The table is dropped first, then each callback's onDestructiveMigration is told,
				// with the same database handle.
				_db.execSQL("DROP TABLE IF EXISTS `user`");
				if (mCallbacks != null) {
					for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
						mCallbacks.get(_i).onDestructiveMigration(_db);
					}
				}
			}

			@Override
			protected void onCreate(SupportSQLiteDatabase _db) {
				if (mCallbacks != null) {
					for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
						mCallbacks.get(_i).onCreate(_db);
					}
				}
			}

			@Override
			public void onOpen(SupportSQLiteDatabase _db) {
				// mDatabase is set before the invalidation tracker and the callbacks run, so they
				// see the opened database.
				mDatabase = _db;
				internalInitInvalidationTracker(_db);
				if (mCallbacks != null) {
					for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
						mCallbacks.get(_i).onOpen(_db);
					}
				}
			}

			@Override
			public void onPreMigrate(SupportSQLiteDatabase _db) {
				// Sync triggers are dropped before migrating. The only table in the schema shown
				// is user.
				DBUtil.dropFtsSyncTriggers(_db);
			}

			@Override
			public void onPostMigrate(SupportSQLiteDatabase _db) {
			}

			@Override
			protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
				// These entries must match the CREATE TABLE for `user` and the columns UserLoader reads.
				final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(11);
				// The arguments are name, type, notNull and primary-key position (1 only for id, 0
				// for the rest), with no default value.
				_columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsUser.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsUser.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsUser.put("externalId", new TableInfo.Column("externalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsUser.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsUser.put("iconDrawbleId", new TableInfo.Column("iconDrawbleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsUser.put("coins", new TableInfo.Column("coins", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsUser.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsUser.put("performance", new TableInfo.Column("performance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsUser.put("isRatedApp", new TableInfo.Column("isRatedApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
				// TableInfo.read describes the user table as it exists in the file, for comparison
				// with the expected description.
				final TableInfo _existingUser = TableInfo.read(_db, "user");
				// equals compares columns, foreign keys and indices. For example, a file whose
				// isRatedApp column allowed NULL would differ in notNull and fail here.
				if (! _infoUser.equals(_existingUser)) {
					// The invalid result carries both table descriptions, so the mismatch can be
					// read from the message.
					return new RoomOpenHelper.ValidationResult(false, "user(app.base.library.db.entity.User).\n"
							+ " Expected:\n" + _infoUser + "\n"
							+ " Found:\n" + _existingUser);
				}
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		}, "6767197fd4ac200bace8b0a82449abdf", "984598ac78e165b19a4de4aec0e4d9cb");
		final Context _context = configuration.context;
		final String _name = configuration.name;
		// The open helper is built from configuration.context, so a null context is rejected
		// before building.
		if (_context == null) {
			throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
		}
		final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
		// The helper comes from the configuration's factory, with this file's open callback
		// attached.
		final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
		return _helper;
	}

	@Override
	protected InvalidationTracker createInvalidationTracker() {
		final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		// Only "user" is observed, and there are no shadow or view tables to map.
		return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user");
	}

	@Override
	public void clearAllTables() {
		// Deleting and vacuuming are blocking, so calls from the main thread are refused.
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			super.beginTransaction();
			// The delete runs inside a Room transaction, and it is committed only if
			// setTransactionSuccessful is reached.
			_db.execSQL("DELETE FROM `user`");
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
			// The checkpoint and the VACUUM run in finally, even when the delete failed.
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			// VACUUM is skipped while an outer transaction is still open, since SQLite does not
			// allow VACUUM inside a transaction.
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}
		}
	}
}
