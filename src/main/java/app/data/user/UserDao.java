package app.data.user;

/**
 * Declares no methods. UserDaoImpl is the implementation UserRepository creates.
 */
public interface UserDao {
}
