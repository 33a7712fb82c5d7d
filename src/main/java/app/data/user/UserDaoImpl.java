/*
 * Holds the database and two reusable UPDATE statements on the user table: one sets the rated-app
 * flag, the other sets username and externalId. The task classes acquire, bind, run and release
 * these statements.
 */
package app.data.user;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class UserDaoImpl implements UserDao {
  public final RoomDatabase __db;

  public final SharedSQLiteStatement __preparedStmtOfSetRatedApp;

  public final SharedSQLiteStatement __preparedStmtOfUpdateUser;

  public UserDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    // SharedSQLiteStatement reuses one compiled statement across calls, so each acquire must be
    // paired with a release.
    this.__preparedStmtOfSetRatedApp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE user SET isRatedApp = ? WHERE id = ?";
        return _query;
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfUpdateUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE user SET username = ?, externalId = ? WHERE id = ?";
        return _query;
      }
    };
    new AtomicBoolean(false);
  }
}
