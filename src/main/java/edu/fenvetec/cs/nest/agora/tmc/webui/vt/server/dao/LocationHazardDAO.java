/*
 * Looks up hazard locations of one code within a distance of a point and returns each as a
 * HazardLocation. A method call opens its own session, begins a transaction, binds the point,
 * distance and code to the named query getLocationHazardByCode, and maps each row it returns. It
 * then commits and closes the connection and session. The finally block passes the session to
 * HibernateUtil.release on every exit.
 */
package edu.fenvetec.cs.nest.agora.tmc.webui.vt.server.dao;

import edu.fenvetec.cs.nest.agora.tmc.reports.tomographic.client.HazardLocation;
import edu.fenvetec.cs.nest.agora.tmc.webui.vt.server.util.HibernateUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.ws.soap.SOAPFaultException;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;

public class LocationHazardDAO {

	final static Logger logger = Logger.getLogger(LocationHazardDAO.class);

	public List<HazardLocation> getLocationHazardByCode(double locLatitude,
			double locLongitude, double distance, String code)
			throws SOAPFaultException, HibernateException, SQLException {

		// Open a new session to work on
		Session session = HibernateUtil.getSessionFactory().openSession();

		logger.debug("Session initialization was success");

		try {
			// Start a transaction
			session.getTransaction().begin();

			logger.debug("Session transaction enrollment was success");

			Query query = session.getNamedQuery("getLocationHazardByCode");

			// The names must match the parameters declared in getLocationHazardByCode, or
			// Hibernate rejects the binding.
			query.setDouble("longitude", locLongitude);
			query.setDouble("latitude", locLatitude);
			query.setDouble("distance", distance);
			query.setString("code", code);

			ArrayList<HazardLocation> hazardList = new ArrayList<HazardLocation>();

			List list = query.list();
			Iterator iter = list.iterator();
			Object[] locHazard;
			HazardLocation hazardLocation;

			// Each row holds the hazard code, longitude and latitude
			while (iter.hasNext()) {
				locHazard = (Object[]) iter.next();
				hazardLocation = new HazardLocation();
				// A null column throws NullPointerException here. A non-numeric coordinate makes
				// parseDouble throw NumberFormatException, so a value of 12.5 is read as the text
				// "12.5" and then back as 12.5.
				hazardLocation.setHazardCode(locHazard[0].toString());
				hazardLocation.setLongitude(Double.parseDouble(locHazard[1]
						.toString()));
				hazardLocation.setLatitude(Double.parseDouble(locHazard[2]
						.toString()));

				hazardList.add(hazardLocation);
			}

			// Rows map one to one, so this count equals hazardList's size.
			logger.debug("Query returned " + list.size() + " results");

			// Commit transaction
			session.getTransaction().commit();

			session.connection().close();

			session.close();

			return hazardList;
		} finally {
			// A failure before or during the commit leaves the session open: roll back and close it.
			HibernateUtil.release(session);
		}
	}

}
