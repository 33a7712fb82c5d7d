/*
 * Declares no methods; ProjectDaoImpl implements it, and ProjectDaoProvider stores one on the
 * database.
 */
package app.db.dao;

public interface ProjectDao {
}
