/*
 * Checks A3AjaxServiceImpl.saveVMS on both paths. On success it checks the stored text and
 * priority through a join. On a refused insert it checks for a false answer, an equal number of
 * opened and closed sessions, and no attributes row left behind.
 */
package edu.fenvetec.cs.nest.agora.tmc.webui.a3.server;

import static edu.fenvetec.cs.nest.agora.tmc.webui.vt.server.util.TestDatabase.select;
import static edu.fenvetec.cs.nest.agora.tmc.webui.vt.server.util.TestDatabase.update;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import edu.fenvetec.cs.nest.agora.tmc.webui.vt.server.util.HibernateUtil;

import java.util.List;

import org.hibernate.stat.Statistics;
import org.junit.After;
import org.junit.Test;

public class A3AjaxServiceImplTest {

	@After
	public void removeMessages() {
		// The attribute ids are read before the message rows are deleted, since those rows are the
		// only link to them. The messages go first because they point at the attributes rows.
		List<?> attributes = select("select attribute_id from vms_message where vin = 'TEST-A3-1'");
		update("delete from vms_message where vin = 'TEST-A3-1'");
		for (Object id : attributes) {
			update("delete from vms_attributes where id = ?", id);
		}
		// Removes any attributes row left by the failing test, whose message row was never stored
		// and so cannot be found by VIN.
		update("delete from vms_attributes where priority = 9003");
	}

	@Test
	public void storesMessageVinAndPriority() {
		assertTrue(new A3AjaxServiceImpl().saveVMS("TEST-A3-1", "Ice on the bridge", 2));

		List<?> rows = select("select m.msg, a.priority from vms_message m join vms_attributes a on a.id = m.attribute_id where m.vin = 'TEST-A3-1'");
		assertEquals(1, rows.size());
		Object[] row = (Object[]) rows.get(0);
		assertEquals("Ice on the bridge", row[0]);
		// Read through Number, since the database driver may return the integer column as another
		// numeric type.
		assertEquals(2, ((Number) row[1]).intValue());
	}

	@Test
	public void answersFalseRollsBackAndClosesTheSessionWhenTheMessageCannotBeStored() {
		// Statistics are switched on and cleared, so the counts checked below cover only this
		// call.
		Statistics statistics = HibernateUtil.getSessionFactory().getStatistics();
		statistics.setStatisticsEnabled(true);
		statistics.clear();

		// The VIN is longer than its 32-character column, so the message row is refused after its
		// attributes row has been inserted.
		assertFalse(new A3AjaxServiceImpl().saveVMS("TEST-A3-1-LONGER-THAN-THE-VIN-COLUMN", "Ice on the bridge", 9003));

		// Equal counts mean every session the call opened was closed, on the failing path as well.
		assertEquals(statistics.getSessionOpenCount(), statistics.getSessionCloseCount());
		List<?> orphans = select("select id from vms_attributes where priority = 9003");
		// No row with priority 9003 means the attributes insert was rolled back along with the
		// refused message.
		assertEquals(0, orphans.size());
	}
}
