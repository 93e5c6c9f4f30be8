/*
 * Answers the client's wallet-entry requests over GWT RPC. Each call logs the VIN, builds a new
 * VehicleWalletDAO and returns that DAO's list of entries for the VIN. Database failures are not
 * turned into an empty list; they reach the caller as exceptions.
 */
package edu.fenvetec.cs.nest.agora.tmc.reports.vehiclewallet.server;

import com.google.gwt.user.server.rpc.RemoteServiceServlet;

import edu.fenvetec.cs.nest.agora.tmc.reports.vehiclewallet.client.VehicleWalletRemoteServices;
import edu.fenvetec.cs.nest.agora.tmc.reports.vehiclewallet.client.WalletEntry;
import edu.fenvetec.cs.nest.agora.tmc.webui.vt.server.dao.VehicleWalletDAO;

import java.sql.SQLException;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;

public class VehicleWalletRemoteServicesImpl extends RemoteServiceServlet
		implements VehicleWalletRemoteServices {

	static final Logger logger = Logger
			.getLogger(VehicleWalletRemoteServicesImpl.class);
	private static final long serialVersionUID = -6125343563129846305L;

	/**
	 * When Hibernate or SQL fails the error is printed and thrown on, so the client's call fails.
	 */
	public List<WalletEntry> getWalletEntries(String vin) {
		logger.info("Serving wallet entries request for VIN " + vin);
		// A fresh DAO on each call, so the servlet holds no per-request fields.
		VehicleWalletDAO dao = new VehicleWalletDAO();
		try {
			return dao.getWalletEntries(vin);
		} catch (HibernateException e) {

			e.printStackTrace();
			throw e;
		} catch (SQLException e) {

			e.printStackTrace();
			// SQLException is checked, so it is wrapped in an unchecked RuntimeException;
			// HibernateException at the catch above is unchecked and can be rethrown as it is
			// without a throws clause.
			throw new RuntimeException(e);
		}
	}
}
