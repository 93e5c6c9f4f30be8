package edu.fenvetec.cs.nest.agora.tmc.webui.vt.server.dao;

import edu.fenvetec.cs.nest.agora.tmc.webui.vt.client.LatitudeLongitude;
import edu.fenvetec.cs.nest.agora.tmc.webui.vt.server.util.HibernateUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;

public class VehicleLocationTrackerDAO {

	/**
	 * Returns the recorded positions of the vehicle in time order; empty for an unknown vin.
	 */
	public List<LatitudeLongitude> getAllLocations(String vin)
			throws HibernateException, SQLException {

		// Open a new session to work on
		Session session = HibernateUtil.getSessionFactory().openSession();

		try {
			// Start a transaction
			session.getTransaction().begin();

			Query query = session.getNamedQuery("getAllLocations");
			// The vin is bound as a parameter, not joined into the query text.
			query.setString("vin", vin);

			List<LatitudeLongitude> pointList = new ArrayList<LatitudeLongitude>();

			// Each row holds the latitude and longitude, oldest first
			for (Iterator iter = query.list().iterator(); iter.hasNext();) {
				// A null latitude or longitude column throws a NullPointerException when it is
				// unboxed to double.
				Object[] location = (Object[]) iter.next();
				LatitudeLongitude point = new LatitudeLongitude();
				point.setLatitude((Double) location[0]);
				point.setLongitude((Double) location[1]);
				pointList.add(point);
			}

			// Commit transaction
			session.getTransaction().commit();

			session.connection().close();

			// After this the session is closed, so release in the finally block does nothing on
			// the success path.
			session.close();

			return pointList;
		} finally {
			// A failure before or during the commit leaves the session open: roll back and close it.
			HibernateUtil.release(session);
		}
	}
}
