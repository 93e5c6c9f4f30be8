/*
 * Checks that VMSMessageDAO.getAllMessagePriority lists attributes rows that are not flagged
 * deleted and leaves out the deleted ones. It uses priorities 9001 and 9002 to pick out its own
 * rows.
 */
package edu.fenvetec.cs.nest.agora.tmc.webui.vt.server.dao;

import static edu.fenvetec.cs.nest.agora.tmc.webui.vt.server.util.TestDatabase.update;
import static org.junit.Assert.assertEquals;

import edu.fenvetec.cs.nest.agora.tmc.webui.vt.server.db.VMSAttributes;

import org.junit.After;
import org.junit.Test;

public class VMSMessageDAOTest {

	@After
	public void removeAttributes() {
		update("delete from vms_attributes where priority in (9001, 9002)");
	}

	@Test
	public void listsSavedPrioritiesButNotDeletedOnes() throws Exception {
		update("insert into vms_attributes (priority, is_deleted) values (9001, false)");
		update("insert into vms_attributes (priority, is_deleted) values (9002, true)");

		int saved = 0, deleted = 0;
		for (VMSAttributes attributes : new VMSMessageDAO().getAllMessagePriority()) {
			// Counts matches instead of checking the list size, since the shared table may hold
			// other attributes rows.
			saved += attributes.getPriority() == 9001 ? 1 : 0;
			deleted += attributes.getPriority() == 9002 ? 1 : 0;
		}
		assertEquals(1, saved);
		assertEquals(0, deleted);
	}
}
