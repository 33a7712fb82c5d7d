/*
 * Runnable that sets a user's username and externalId. It follows the same acquire, bind,
 * transaction and release sequence as SetRatedAppTask, using UserDaoImpl's second shared UPDATE
 * statement.
 */
package app.data.task;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.user.UserDaoImpl;

public class UpdateUserTask implements Runnable {

    public final int userId;
    public final String username;
    public final String externalId;

    public final UserRepository repository;

    public UpdateUserTask(UserRepository repository, int userId, String username, String externalId) {
        this.repository = repository;
        this.userId = userId;
        this.username = username;
        this.externalId = externalId;

    }

    @Override
    public void run() {
        // binds the values into the shared update statement and runs it inside a transaction
        UserDaoImpl dao = (UserDaoImpl) this.repository.userDao;
        dao.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = dao.__preparedStmtOfUpdateUser.acquire();
        // Null strings go through bindNull because bindString does not accept null. Placeholders 1
        // and 2 are username and externalId, in the query's order.
        if (this.username == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, this.username);
        }
        if (this.externalId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, this.externalId);
        }
        long id = this.userId;
        // Placeholder 3 is the id in the WHERE clause; the int is widened to long for bindLong.
        statement.bindLong(3, id);
        dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
            // release the shared statement
            dao.__preparedStmtOfUpdateUser.release(statement);
        }
    }
}
