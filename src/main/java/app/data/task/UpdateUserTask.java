package app.data.task;

import a.r.n;
import a.t.a.f.f;

import app.data.user.UserDaoImpl;

/**
 * Overwrites username and externalId of one user row. The bind indices follow "UPDATE user SET
 * username = ?, externalId = ? WHERE id = ?".
 */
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
        dao.__db.b();
        f statement = dao.__preparedStmtOfUpdateUser.a();
        // A null field is bound as SQL NULL, so it clears the column rather than leaving it
        // unchanged.
        if (this.username == null) {
            statement.a.bindNull(1);
        } else {
            statement.a.bindString(1, this.username);
        }
        if (this.externalId == null) {
            statement.a.bindNull(2);
        } else {
            statement.a.bindString(2, this.externalId);
        }
        // Index 3 is the id in the WHERE clause. The int widens to long for binding.
        long id = this.userId;
        statement.a.bindLong(3, id);
        dao.__db.c();
        try {
            statement.a();
            dao.__db.l();
        } finally {
            dao.__db.g();
            // release the shared statement
            n preparedStatement = dao.__preparedStmtOfUpdateUser;
            if (statement == preparedStatement.c) {
                preparedStatement.a_5.set(false);
            }
        }
    }
}
