/*
 * Runnable that writes one user's rated-app flag. run casts the repository's DAO to UserDaoImpl,
 * binds ratedValue and userId into its shared UPDATE statement and commits that update inside a
 * transaction.
 */
package app.data.task;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.user.UserDaoImpl;

public class SetRatedAppTask implements Runnable {

    public final int userId;
    public final int ratedValue;

    public final UserRepository repository;

    public SetRatedAppTask(UserRepository repository, int userId, int ratedValue) {
        this.repository = repository;
        this.userId = userId;
        this.ratedValue = ratedValue;

    }

    @Override
    public void run() {
        // binds the values into the shared update statement and runs it inside a transaction
        UserDaoImpl dao = (UserDaoImpl) this.repository.userDao;
        dao.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = dao.__preparedStmtOfSetRatedApp.acquire();
        // Placeholder 1 is the isRatedApp value and placeholder 2 is the id, in the order of the
        // query built in UserDaoImpl.
        statement.bindLong(1, this.ratedValue);
        statement.bindLong(2, this.userId);
        dao.__db.beginTransaction();
        try {
            // If the update throws, setTransactionSuccessful is skipped, so endTransaction rolls
            // the write back.
            statement.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
            // release the shared statement
            dao.__preparedStmtOfSetRatedApp.release(statement);
        }
    }
}
