/*
 * Server side of the hazard RPC: the servlet receives getHazards calls from the GWT client,
 * forwards the center, radius and code unchanged to LocationHazardDAO, and returns that list as
 * the response.
 */
package edu.fenvetec.cs.nest.agora.tmc.reports.tomographic.server;

import com.google.gwt.user.server.rpc.RemoteServiceServlet;

import edu.fenvetec.cs.nest.agora.tmc.reports.tomographic.client.HazardLocation;
import edu.fenvetec.cs.nest.agora.tmc.reports.tomographic.client.HazardReportService;
import edu.fenvetec.cs.nest.agora.tmc.webui.vt.server.dao.LocationHazardDAO;

import java.sql.SQLException;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;

public class HazardReportServiceImpl extends RemoteServiceServlet implements
		HazardReportService {
	
	static final Logger logger = Logger.getLogger(HazardReportServiceImpl.class);
	private static final long serialVersionUID = -2860404669680237589L;

	/**
	 * When Hibernate or SQL fails the error is printed and thrown on, so the client's call fails.
	 */
	public List<HazardLocation> getHazards(double latitude, double longitude,
			double radius, String hazardCode) {
		logger.info("Serving hazard report service request ");
		// A new DAO is made for each request, so the servlet keeps no DAO state between calls.
		LocationHazardDAO dao = new LocationHazardDAO();
		logger.info("Calling dao.getLocationHazardByCode(" + latitude + "," + longitude + "," + radius + "," + hazardCode + ")");
		try {
			return dao.getLocationHazardByCode(latitude, longitude, radius,
					hazardCode);
		} catch (HibernateException e) {

			e.printStackTrace();
			throw e;
		} catch (SQLException e) {

			e.printStackTrace();
			// SQLException is checked and getHazards declares none, so it is wrapped;
			// HibernateException is unchecked and is rethrown as it is.
			throw new RuntimeException(e);
		}
	}
}
