package app.data.user;

import a.r.h;
import a.r.n;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds two reusable update statements bound to one database. The tasks acquire and release them
 * around each write.
 */
public final class UserDaoImpl implements UserDao {
  public final h __db;

  public final n __preparedStmtOfSetRatedApp;

  public final n __preparedStmtOfUpdateUser;

  public UserDaoImpl(final h __db) {
    this.__db = __db;
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    // The placeholder order in this query fixes the bind indices that SetRatedAppTask uses.
    this.__preparedStmtOfSetRatedApp = new n(__db) {
      @Override
      public String b() {
        String _query = "UPDATE user SET isRatedApp = ? WHERE id = ?";
        return _query;
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfUpdateUser = new n(__db) {
      @Override
      public String b() {
        String _query = "UPDATE user SET username = ?, externalId = ? WHERE id = ?";
        return _query;
      }
    };
    new AtomicBoolean(false);
  }
}
