/*
 * Callable that runs a stored Room query and turns its first row into a User, or returns null when
 * no row comes back. Column indexes are looked up by name before any value is read, and the cursor
 * is closed in a finally block.
 */
package app.data.user;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.base.library.db.entity.User;

import java.util.concurrent.Callable;

public class UserLoader implements Callable<User> {

    public final UserDaoImpl daoImpl;

    /**
     * call does not release the query, so the same loader can run it again; the release happens
     * only in finalize.
     */
    public final RoomSQLiteQuery query;

    public UserLoader(UserDaoImpl uDaoImpl, RoomSQLiteQuery query) {
        this.daoImpl = uDaoImpl;
        this.query = query;
    }

    @Override public void finalize() {
        query.release();
    }

    @Override public User call() {
        final RoomDatabase __db = this.daoImpl.__db;
        // false asks DBUtil not to copy the cursor's rows, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, this.query, false, null);
        try {
            // getColumnIndexOrThrow throws when a named column is absent from the result, so a
            // missing or renamed column stops the read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
            final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
            final int _cursorIndexOfIconDrawbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconDrawbleId");
            final int _cursorIndexOfCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "coins");
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
            final int _cursorIndexOfPerformance = CursorUtil.getColumnIndexOrThrow(_cursor, "performance");
            final int _cursorIndexOfIsRatedApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isRatedApp");

            final User _result;
            // Only the first row is read; any further rows the query returns are ignored.
            if(_cursor.moveToFirst()) {
                _result = new User();
                final int _tmpId;
                // Integer fields use getInt, which gives 0 for a NULL column, so id, counts and
                // flags never come back null.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.id = _tmpId;
                final String _tmpName;
                // String fields use getString and stay null when the column is NULL.
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.name = _tmpName;
                final String _tmpUsername;
                _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                _result.username = _tmpUsername;
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                _result.url = _tmpUrl;
                final String _tmpExternalId;
                _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
                _result.externalId = _tmpExternalId;
                final String _tmpIconUrl;
                _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                _result.iconUrl = _tmpIconUrl;
                final int _tmpIconDrawbleId;
                _tmpIconDrawbleId = _cursor.getInt(_cursorIndexOfIconDrawbleId);
                _result.iconDrawbleId = _tmpIconDrawbleId;
                final int _tmpCoins;
                _tmpCoins = _cursor.getInt(_cursorIndexOfCoins);
                _result.coins = _tmpCoins;
                final int _tmpScore;
                _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                _result.score = _tmpScore;
                final int _tmpPerformance;
                _tmpPerformance = _cursor.getInt(_cursorIndexOfPerformance);
                _result.performance = _tmpPerformance;
                final int _tmpIsRatedApp;
                _tmpIsRatedApp = _cursor.getInt(_cursorIndexOfIsRatedApp);
                // isRatedApp stays a plain int; SetRatedAppTask writes whatever int it is given,
                // and UserHelper passes 1.
                _result.isRatedApp = _tmpIsRatedApp;
            } else {
                // An empty result yields null, so callers must check before using the user.
                _result = null;
            }

            return _result;
        } finally {
            // Closing here frees the cursor even when a column lookup throws.
            _cursor.close();
        }
    }

}
