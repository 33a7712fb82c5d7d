package com.jalsanix.artist_greeting_card.db;

import app.db.dao.ProjectDao;
import app.db.dao.TemplateDao;
import a.r.f;
import a.r.h;
import a.r.i;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProjectDatabase_Impl extends ProjectDatabase {
	public volatile ProjectDao templateDao;

	public volatile TemplateDao templateRowDao;

	@Override
	public a.t.a.c f(a.r.a_2 configuration) {
		// The hash stored in room_master_table below must equal the first hash literal passed
		// after this callback; the two must stay identical.
		final i _openCallback = new i(configuration, new i.a_2(1) {
			@Override
			public void a(a.t.a.b_2 _db) {
				((a.t.a.f.a_2) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `template` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `readable_id` TEXT, `title` TEXT, `type` TEXT, `orientation` TEXT, `leaderboard` TEXT, `url` TEXT, `icon` TEXT, `o` INTEGER NOT NULL)");
				((a.t.a.f.a_2) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `template_row` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `template_id` INTEGER NOT NULL, `no_of_columns` INTEGER NOT NULL, `usage` TEXT, `view` TEXT, `content` TEXT, `alignment` TEXT, `width` REAL NOT NULL, `height` REAL NOT NULL, `margin_top` REAL NOT NULL, `margin_bottom` REAL NOT NULL, `margin_left` REAL NOT NULL, `margin_right` REAL NOT NULL)");
				((a.t.a.f.a_2) _db).a.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `templatesFts` USING FTS4(`title` TEXT, content=`template`)");
				((a.t.a.f.a_2) _db).a.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_templatesFts_BEFORE_UPDATE BEFORE UPDATE ON `template` BEGIN DELETE FROM `templatesFts` WHERE `docid`=OLD.`rowid`; END");
				((a.t.a.f.a_2) _db).a.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_templatesFts_BEFORE_DELETE BEFORE DELETE ON `template` BEGIN DELETE FROM `templatesFts` WHERE `docid`=OLD.`rowid`; END");
				((a.t.a.f.a_2) _db).a.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_templatesFts_AFTER_UPDATE AFTER UPDATE ON `template` BEGIN INSERT INTO `templatesFts`(`docid`, `title`) VALUES (NEW.`rowid`, NEW.`title`); END");
				((a.t.a.f.a_2) _db).a.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_templatesFts_AFTER_INSERT AFTER INSERT ON `template` BEGIN INSERT INTO `templatesFts`(`docid`, `title`) VALUES (NEW.`rowid`, NEW.`title`); END");
				((a.t.a.f.a_2) _db).a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				((a.t.a.f.a_2) _db).a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f49e44b1421577e78a22558bbe963576')");
			}

			// Drops all three tables; IF EXISTS lets this run even if some were never created.
			@Override
			public void b(a.t.a.b_2 _db) {
				((a.t.a.f.a_2) _db).a.execSQL("DROP TABLE IF EXISTS `template`");
				((a.t.a.f.a_2) _db).a.execSQL("DROP TABLE IF EXISTS `template_row`");
				((a.t.a.f.a_2) _db).a.execSQL("DROP TABLE IF EXISTS `templatesFts`");
				if (h_2 != null) {
					for (int _i = 0, _size = h_2.size(); _i < _size; _i++) {
						// callbacks do no work here; a null entry still fails
						if (h_2.get(_i) == null) {
							throw new NullPointerException();
						}
					}
				}
			}

			@Override
			public void c(a.t.a.b_2 _db) {
				// Each callback is invoked in list order with the same database.
				if (h_2 != null) {
					for (int _i = 0, _size = h_2.size(); _i < _size; _i++) {
						h_2.get(_i).a(_db);
					}
				}
			}

			@Override
			public void d(a.t.a.b_2 _db) {
				// a_5 is set before i(_db) and the callbacks run, so anything they reach that
				// reads a_5 already sees this database.
				a_5 = _db;
				i(_db);
				if (h_2 != null) {
					for (int _i = 0, _size = h_2.size(); _i < _size; _i++) {
						h_2.get(_i).b(_db);
					}
				}
			}

			// Recreates the four sync triggers from the create path; IF NOT EXISTS makes repeats
			// harmless. The BEFORE triggers remove the old docid while the old row still exists,
			// and the AFTER triggers index the new title, so templatesFts follows template on
			// every insert, update and delete.
			@Override
			public void e(a.t.a.b_2 _db) {
				((a.t.a.f.a_2) _db).a.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_templatesFts_BEFORE_UPDATE BEFORE UPDATE ON `template` BEGIN DELETE FROM `templatesFts` WHERE `docid`=OLD.`rowid`; END");
				((a.t.a.f.a_2) _db).a.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_templatesFts_BEFORE_DELETE BEFORE DELETE ON `template` BEGIN DELETE FROM `templatesFts` WHERE `docid`=OLD.`rowid`; END");
				((a.t.a.f.a_2) _db).a.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_templatesFts_AFTER_UPDATE AFTER UPDATE ON `template` BEGIN INSERT INTO `templatesFts`(`docid`, `title`) VALUES (NEW.`rowid`, NEW.`title`); END");
				((a.t.a.f.a_2) _db).a.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_templatesFts_AFTER_INSERT AFTER INSERT ON `template` BEGIN INSERT INTO `templatesFts`(`docid`, `title`) VALUES (NEW.`rowid`, NEW.`title`); END");
			}

			@Override
			public void f(a.t.a.b_2 _db) {
				a.r.q.b_2.a(_db);
			}

			@Override
			public i.b_2 g(a.t.a.b_2 _db) {
				// These entries must match the CREATE TABLE for `template` column by column: true
				// sits exactly on the NOT NULL columns, and only id has 1 as the fourth argument.
				// A mismatch fails validation with an Expected/Found message.
				final HashMap<String, a.r.q.d.a_2> _columnsTemplate = new HashMap<String, a.r.q.d.a_2>(9);
				_columnsTemplate.put("id", new a.r.q.d.a_2("id", "INTEGER", true, 1, null, 1));
				_columnsTemplate.put("readable_id", new a.r.q.d.a_2("readable_id", "TEXT", false, 0, null, 1));
				_columnsTemplate.put("title", new a.r.q.d.a_2("title", "TEXT", false, 0, null, 1));
				_columnsTemplate.put("type", new a.r.q.d.a_2("type", "TEXT", false, 0, null, 1));
				_columnsTemplate.put("orientation", new a.r.q.d.a_2("orientation", "TEXT", false, 0, null, 1));
				_columnsTemplate.put("leaderboard", new a.r.q.d.a_2("leaderboard", "TEXT", false, 0, null, 1));
				_columnsTemplate.put("url", new a.r.q.d.a_2("url", "TEXT", false, 0, null, 1));
				_columnsTemplate.put("icon", new a.r.q.d.a_2("icon", "TEXT", false, 0, null, 1));
				_columnsTemplate.put("o", new a.r.q.d.a_2("o", "INTEGER", true, 0, null, 1));
				final HashSet<a.r.q.d.b_2> _foreignKeysTemplate = new HashSet<a.r.q.d.b_2>(0);
				final HashSet<a.r.q.d.d_2> _indicesTemplate = new HashSet<a.r.q.d.d_2>(0);
				final a.r.q.d _infoTemplate = new a.r.q.d("template", _columnsTemplate, _foreignKeysTemplate, _indicesTemplate);
				final a.r.q.d _existingTemplate = a.r.q.d.a(_db, "template");
				// Checks stop at the first table that differs, in the order template,
				// template_row, templatesFts.
				if (! _infoTemplate.equals(_existingTemplate)) {
					return new i.b_2(false, "template(com.jalsanix.artist_greeting_card.db.entity.TemplateEntity).\n"
							+ " Expected:\n" + _infoTemplate + "\n"
							+ " Found:\n" + _existingTemplate);
				}
				// Thirteen entries, as in the template_row CREATE TABLE. The six REAL size and
				// margin columns, template_id and no_of_columns are NOT NULL, hence true.
				final HashMap<String, a.r.q.d.a_2> _columnsTemplateRow = new HashMap<String, a.r.q.d.a_2>(13);
				_columnsTemplateRow.put("id", new a.r.q.d.a_2("id", "INTEGER", true, 1, null, 1));
				_columnsTemplateRow.put("template_id", new a.r.q.d.a_2("template_id", "INTEGER", true, 0, null, 1));
				_columnsTemplateRow.put("no_of_columns", new a.r.q.d.a_2("no_of_columns", "INTEGER", true, 0, null, 1));
				_columnsTemplateRow.put("usage", new a.r.q.d.a_2("usage", "TEXT", false, 0, null, 1));
				_columnsTemplateRow.put("view", new a.r.q.d.a_2("view", "TEXT", false, 0, null, 1));
				_columnsTemplateRow.put("content", new a.r.q.d.a_2("content", "TEXT", false, 0, null, 1));
				_columnsTemplateRow.put("alignment", new a.r.q.d.a_2("alignment", "TEXT", false, 0, null, 1));
				_columnsTemplateRow.put("width", new a.r.q.d.a_2("width", "REAL", true, 0, null, 1));
				_columnsTemplateRow.put("height", new a.r.q.d.a_2("height", "REAL", true, 0, null, 1));
				_columnsTemplateRow.put("margin_top", new a.r.q.d.a_2("margin_top", "REAL", true, 0, null, 1));
				_columnsTemplateRow.put("margin_bottom", new a.r.q.d.a_2("margin_bottom", "REAL", true, 0, null, 1));
				_columnsTemplateRow.put("margin_left", new a.r.q.d.a_2("margin_left", "REAL", true, 0, null, 1));
				_columnsTemplateRow.put("margin_right", new a.r.q.d.a_2("margin_right", "REAL", true, 0, null, 1));
				final HashSet<a.r.q.d.b_2> _foreignKeysTemplateRow = new HashSet<a.r.q.d.b_2>(0);
				final HashSet<a.r.q.d.d_2> _indicesTemplateRow = new HashSet<a.r.q.d.d_2>(0);
				final a.r.q.d _infoTemplateRow = new a.r.q.d("template_row", _columnsTemplateRow, _foreignKeysTemplateRow, _indicesTemplateRow);
				final a.r.q.d _existingTemplateRow = a.r.q.d.a(_db, "template_row");
				if (! _infoTemplateRow.equals(_existingTemplateRow)) {
					return new i.b_2(false, "template_row(com.jalsanix.artist_greeting_card.db.entity.RowEntity).\n"
							+ " Expected:\n" + _infoTemplateRow + "\n"
							+ " Found:\n" + _existingTemplateRow);
				}
				final HashSet<String> _columnsTemplatesFts = new HashSet<String>(1);
				_columnsTemplatesFts.add("title");
				// Keep this SQL identical to the FTS4 statement in the create path and in the
				// ProjectDatabase prepopulate callback; all three describe the same table.
				final a.r.q.c _ftsTableInfoTemplatesFts = new a.r.q.c("templatesFts", _columnsTemplatesFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `templatesFts` USING FTS4(`title` TEXT, content=`template`)");
				final a.r.q.c _existingTemplatesFts = a.r.q.c.b(_db, "templatesFts");
				if (! _ftsTableInfoTemplatesFts.equals(_existingTemplatesFts)) {
					return new i.b_2(false, "templatesFts(com.jalsanix.artist_greeting_card.db.entity.TemplatesEntityFts).\n"
							+ " Expected:\n" + _ftsTableInfoTemplatesFts + "\n"
							+ " Found:\n" + _existingTemplatesFts);
				}
				return new i.b_2(true, null);
			}
		}, "f49e44b1421577e78a22558bbe963576", "18ec2ad39a61ad1d65ece7c4ec18a27d");
		final Context _context = configuration.b;
		final String _name = configuration.c;
		// A configuration without a context is rejected before any helper is built.
		if (_context == null) {
			throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
		}
		final a.t.a.c.b_2 _sqliteConfig = new a.t.a.c.b_2(_context, _name, _openCallback, false);
		final a.t.a.c _helper = configuration.a.a(_sqliteConfig);
		return _helper;
	}

	@Override
	public f e() {
		final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
		// templatesFts is an external-content FTS4 table whose content comes from template.
		_shadowTablesMap.put("templatesFts", "template");
		HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		return new f(this, _shadowTablesMap, _viewTables, "template","template_row","templatesFts");
	}
}
