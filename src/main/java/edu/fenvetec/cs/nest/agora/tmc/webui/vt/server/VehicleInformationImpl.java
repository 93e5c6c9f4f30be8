package edu.fenvetec.cs.nest.agora.tmc.webui.vt.server;

import com.google.gwt.user.server.rpc.RemoteServiceServlet;

import edu.fenvetec.cs.nest.agora.tmc.webui.vt.client.LatitudeLongitude;
import edu.fenvetec.cs.nest.agora.tmc.webui.vt.client.VehicleInformation;
import edu.fenvetec.cs.nest.agora.tmc.webui.vt.server.dao.VehicleLocationTrackerDAO;

import java.sql.SQLException;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;

/**
 * GWT RPC servlet; each call builds its own DAO, so no database state is kept between requests.
 */
public class VehicleInformationImpl extends RemoteServiceServlet implements
		VehicleInformation {

	private static final long serialVersionUID = 3831305297581533837L;
	final static Logger logger = Logger
			.getLogger(VehicleInformationImpl.class);

	public VehicleInformationImpl() {
		super();
	}

	@Override
	public List<LatitudeLongitude> getCompleteTrack(String vin) {

		VehicleLocationTrackerDAO dao = new VehicleLocationTrackerDAO();

		// On a Hibernate or SQL failure the trace is printed and the error thrown on, so the
		// client's call fails instead of receiving a null track.
		try {
			return dao.getAllLocations(vin);
		} catch (HibernateException e) {
			e.printStackTrace();
			throw e;
		} catch (SQLException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

}
