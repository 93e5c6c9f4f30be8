/*
 * Checks that the wallet service returns only the asked vehicle's entries that are not flagged
 * deleted, with every amount carried over unchanged. Test rows are inserted through TestDatabase
 * and removed by VIN after each test.
 */
package edu.fenvetec.cs.nest.agora.tmc.reports.vehiclewallet.server;

import static edu.fenvetec.cs.nest.agora.tmc.webui.vt.server.util.TestDatabase.update;
import static org.junit.Assert.assertEquals;

import edu.fenvetec.cs.nest.agora.tmc.reports.vehiclewallet.client.WalletEntry;

import java.util.List;

import org.junit.After;
import org.junit.Test;

public class VehicleWalletRemoteServicesImplTest {

	private static final String INSERT = "insert into vehicle_wallet (vin, charge_type, charge_per_unit, distance_travelled, total_amount, is_deleted) values (?, ?, ?, ?, ?, ?)";

	@After
	public void removeEntries() {
		update("delete from vehicle_wallet where vin in ('TEST-VW-1', 'TEST-VW-2')");
	}

	@Test
	public void returnsThatVehiclesEntriesLeavingOutDeletedOnes() {
		update(INSERT, "TEST-VW-1", "Toll", 0.5, 12.0, 6.0, false);
		// Same VIN, but flagged deleted, so only the deleted filter can leave it out.
		update(INSERT, "TEST-VW-1", "Parking", 1.0, 3.0, 3.0, true);
		// Another VIN and not deleted, so only the VIN filter can leave it out.
		update(INSERT, "TEST-VW-2", "Toll", 0.5, 2.0, 1.0, false);

		List<WalletEntry> entries = new VehicleWalletRemoteServicesImpl().getWalletEntries("TEST-VW-1");

		assertEquals(1, entries.size());
		WalletEntry entry = entries.get(0);
		assertEquals("Toll", entry.getChargeType());
		assertEquals(0.5, entry.getChargePerUnit(), 1e-9);
		assertEquals(12.0, entry.getDistanceTravelled(), 1e-9);
		// 6.0 is 0.5 per unit times 12.0 travelled, matching the first inserted row field by
		// field.
		assertEquals(6.0, entry.getTotalAmount(), 1e-9);
	}
}
