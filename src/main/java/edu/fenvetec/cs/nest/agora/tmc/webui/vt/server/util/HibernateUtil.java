package edu.fenvetec.cs.nest.agora.tmc.webui.vt.server.util;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Builds the one SessionFactory of the web app from hibernate.cfg.xml on the classpath.
 */
public class HibernateUtil {

	/**
	 * This is built once, when the class loads. A bad or missing hibernate.cfg.xml makes the class
	 * fail to initialize, and every later use fails too.
	 */
	private static final SessionFactory sessionFactory = new Configuration()
			.configure().buildSessionFactory();

	public static SessionFactory getSessionFactory() {
		return sessionFactory;
	}

	/**
	 * Rolls back a transaction that a failure left active, then closes the session and its
	 * connection; a session that the success path already closed is left alone.
	 */
	public static void release(Session session) {
		if (session.isOpen()) {
			try {
				if (session.getTransaction().isActive()) {
					session.getTransaction().rollback();
				}
			} finally {
				// This is in finally so the session closes even when the rollback itself throws.
				session.close();
			}
		}
	}
}
