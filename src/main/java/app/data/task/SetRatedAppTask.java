package app.data.task;

import a.r.n;
import a.t.a.f.f;

import app.data.user.UserDaoImpl;

/**
 * Writes the rated flag for one user row. The bind order must match the placeholders in "UPDATE
 * user SET isRatedApp = ? WHERE id = ?".
 */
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
        dao.__db.b();
        f statement = dao.__preparedStmtOfSetRatedApp.a();
        // Index 1 is isRatedApp and index 2 is the id in the WHERE clause. Swapping them would
        // update the wrong row.
        statement.a.bindLong(1, this.ratedValue);
        statement.a.bindLong(2, this.userId);
        dao.__db.c();
        try {
            statement.a();
            dao.__db.l();
        } finally {
            dao.__db.g();
            // release the shared statement
            n preparedStatement = dao.__preparedStmtOfSetRatedApp;
            if (statement == preparedStatement.c) {
                preparedStatement.a_5.set(false);
            }
        }
    }
}
