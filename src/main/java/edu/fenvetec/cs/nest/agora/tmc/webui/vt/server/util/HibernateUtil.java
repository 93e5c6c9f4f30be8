package edu.fenvetec.cs.nest.agora.tmc.webui.vt.server.util;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Builds the one SessionFactory of the web app from hibernate.cfg.xml on the classpath.
 */
public class HibernateUtil {

	private static final SessionFactory sessionFactory = new Configuration()
			.configure().buildSessionFactory();

	public static SessionFactory getSessionFactory() {
		return sessionFactory;
	}
}
