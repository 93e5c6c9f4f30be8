/*
 * Checks that VehicleInformationImpl.getCompleteTrack returns one vehicle's points ordered by
 * recorded time rather than by insertion. Rows for two VINs are inserted and removed after each
 * test.
 */
package edu.fenvetec.cs.nest.agora.tmc.webui.vt.server;

import static edu.fenvetec.cs.nest.agora.tmc.webui.vt.server.util.TestDatabase.update;
import static org.junit.Assert.assertEquals;

import edu.fenvetec.cs.nest.agora.tmc.webui.vt.client.LatitudeLongitude;

import java.util.List;

import org.junit.After;
import org.junit.Test;

public class VehicleInformationImplTest {

	private static final String INSERT = "insert into vehicle_location (vin, latitude, longitude, recorded_at) values (?, ?, ?, ?)";

	@After
	public void removeLocations() {
		update("delete from vehicle_location where vin in ('TEST-VT-1', 'TEST-VT-2')");
	}

	@Test
	public void returnsThatVehiclesPointsInTimeOrder() {
		// Inserted newest first, so a track in insertion order would fail; the assertions want the
		// 10:01 point ahead of the 10:02 one.
		update(INSERT, "TEST-VT-1", 1.2, 2.2, "2026-01-01 10:02:00");
		update(INSERT, "TEST-VT-1", 1.1, 2.1, "2026-01-01 10:01:00");
		// Earlier than both, but for another VIN, so it must not appear at the head of the track.
		update(INSERT, "TEST-VT-2", 9.0, 9.0, "2026-01-01 10:00:00");

		List<LatitudeLongitude> track = new VehicleInformationImpl().getCompleteTrack("TEST-VT-1");

		assertEquals(2, track.size());
		assertEquals(1.1, track.get(0).getLatitude(), 1e-9);
		assertEquals(2.1, track.get(0).getLongitude(), 1e-9);
		assertEquals(1.2, track.get(1).getLatitude(), 1e-9);
		assertEquals(2.2, track.get(1).getLongitude(), 1e-9);
	}
}
