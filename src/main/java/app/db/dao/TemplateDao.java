/*
 * Declares no methods; TemplateDaoImpl implements it, and TemplateDaoProvider stores one on the
 * database.
 */
package app.db.dao;

public interface TemplateDao {
}
