/*
 * Runs raw SQL for the tests through HibernateUtil's factory. update and select both go through
 * run, which gives each statement its own session and a committed transaction.
 */
package edu.fenvetec.cs.nest.agora.tmc.webui.vt.server.util;

import java.util.List;

import org.hibernate.SQLQuery;
import org.hibernate.Session;

/**
 * Makes and removes the tests' own rows through the web app's Hibernate settings.
 */
public class TestDatabase {

	public static void update(String sql, Object... params) {
		run(sql, params, false);
	}

	public static List<?> select(String sql, Object... params) {
		return run(sql, params, true);
	}

	/**
	 * On any failure the finally block closes the session without a commit, so a failed statement
	 * does not keep its changes.
	 */
	private static List<?> run(String sql, Object[] params, boolean select) {
		Session session = HibernateUtil.getSessionFactory().openSession();
		try {
			session.beginTransaction();
			SQLQuery query = session.createSQLQuery(sql);
			for (int i = 0; i < params.length; i++) {
				// Positional parameters are numbered from 0 here, following the order of the
				// question marks in the SQL.
				query.setParameter(i, params[i]);
			}
			// A select returns its rows; an update returns null.
			List<?> rows = select ? query.list() : null;
			if (!select) {
				query.executeUpdate();
			}
			session.getTransaction().commit();
			return rows;
		} finally {
			session.close();
		}
	}
}
