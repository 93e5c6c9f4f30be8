package edu.fenvetec.cs.nest.agora.tmc.webui.vt.server.dao;

import edu.fenvetec.cs.nest.agora.tmc.reports.vehiclewallet.client.WalletEntry;
import edu.fenvetec.cs.nest.agora.tmc.webui.vt.server.db.VehicleWallet;
import edu.fenvetec.cs.nest.agora.tmc.webui.vt.server.util.HibernateUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;

public class VehicleWalletDAO {

	public List<WalletEntry> getWalletEntries(String vin)
			throws HibernateException, SQLException {

		// Open a new session to work on
		Session session = HibernateUtil.getSessionFactory().openSession();

		try {
			// Start a transaction
			session.getTransaction().begin();

			// Filters out soft-deleted entries and binds the vin by name; the result is empty for an
			// unknown vin.
			Query query = session
					.createQuery("from VehicleWallet v where v.isDeleted = false and vin = :vin");

			query.setString("vin", vin);

			List<VehicleWallet> list = query.list();

			List<WalletEntry> walletEntries = new ArrayList<WalletEntry>();
			WalletEntry walletEntry;
			for (Iterator<VehicleWallet> iterator = list.iterator(); iterator
					.hasNext();) {
				// Each entity is copied field by field into a client-side WalletEntry so the response
				// carries no Hibernate objects.
				VehicleWallet vehicleWallet = iterator.next();
				walletEntry = new WalletEntry();

				walletEntry.setChargePerUnit(vehicleWallet.getChargePerUnit());
				walletEntry.setChargeType(vehicleWallet.getChargeType());
				walletEntry.setDistanceTravelled(vehicleWallet
						.getDistanceTravelled());
				walletEntry.setTotalAmount(vehicleWallet.getTotalAmount());
				walletEntry.setVin(vehicleWallet.getVin());

				walletEntries.add(walletEntry);
			}
			// Commit transaction
			session.getTransaction().commit();

			// On the success path the connection and session are closed after the commit.
			session.connection().close();

			session.close();

			return walletEntries;
		} finally {
			// A failure before or during the commit leaves the session open: roll back and close it.
			HibernateUtil.release(session);
		}

	}

}
