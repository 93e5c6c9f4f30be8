/*
 * Checks that HazardReportServiceImpl.getHazards keeps only hazards of the asked code that lie
 * within a radius of a centre. It inserts its own rows through TestDatabase and removes them after
 * each test.
 */
package edu.fenvetec.cs.nest.agora.tmc.reports.tomographic.server;

import static edu.fenvetec.cs.nest.agora.tmc.webui.vt.server.util.TestDatabase.update;
import static org.junit.Assert.assertEquals;

import edu.fenvetec.cs.nest.agora.tmc.reports.tomographic.client.HazardLocation;

import java.util.List;

import org.junit.After;
import org.junit.Test;

public class HazardReportServiceImplTest {

	private static final String INSERT = "insert into location_hazard (hazard_code, latitude, longitude) values (?, ?, ?)";

	@After
	public void removeHazards() {
		// Runs after every test, pass or fail, and removes only the T90 and T91 rows, leaving
		// other data in the shared table.
		update("delete from location_hazard where hazard_code in ('T90', 'T91')");
	}

	@Test
	public void returnsOnlyHazardsOfTheCodeInsideTheRadius() {
		update(INSERT, "T90", 10.01, 20.02);
		// This point is 0.04 off in each coordinate, about 0.057 in a straight line, so the
		// expected count of 1 means it falls outside the 0.05 radius even though it lies inside a
		// 0.05 square.
		update(INSERT, "T90", 10.04, 20.04);
		// This point sits exactly at the centre but has the other code, so only the code filter
		// can leave it out.
		update(INSERT, "T91", 10.0, 20.0);

		List<HazardLocation> hazards = new HazardReportServiceImpl().getHazards(10.0, 20.0, 0.05, "T90");

		assertEquals(1, hazards.size());
		assertEquals("T90", hazards.get(0).getHazardCode());
		assertEquals(10.01, hazards.get(0).getLatitude(), 1e-9);
		assertEquals(20.02, hazards.get(0).getLongitude(), 1e-9);
	}
}
