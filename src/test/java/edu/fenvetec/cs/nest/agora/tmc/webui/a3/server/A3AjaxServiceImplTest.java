package edu.fenvetec.cs.nest.agora.tmc.webui.a3.server;

import static edu.fenvetec.cs.nest.agora.tmc.webui.vt.server.util.TestDatabase.select;
import static edu.fenvetec.cs.nest.agora.tmc.webui.vt.server.util.TestDatabase.update;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;

public class A3AjaxServiceImplTest {

	@After
	public void removeMessages() {
		List<?> attributes = select("select attribute_id from vms_message where vin = 'TEST-A3-1'");
		update("delete from vms_message where vin = 'TEST-A3-1'");
		for (Object id : attributes) {
			update("delete from vms_attributes where id = ?", id);
		}
	}

	@Test
	public void storesMessageVinAndPriority() {
		assertTrue(new A3AjaxServiceImpl().saveVMS("TEST-A3-1", "Ice on the bridge", 2));

		List<?> rows = select("select m.msg, a.priority from vms_message m join vms_attributes a on a.id = m.attribute_id where m.vin = 'TEST-A3-1'");
		assertEquals(1, rows.size());
		Object[] row = (Object[]) rows.get(0);
		assertEquals("Ice on the bridge", row[0]);
		assertEquals(2, ((Number) row[1]).intValue());
	}
}
