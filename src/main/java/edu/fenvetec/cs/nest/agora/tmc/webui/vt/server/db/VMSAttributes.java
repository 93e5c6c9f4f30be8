package edu.fenvetec.cs.nest.agora.tmc.webui.vt.server.db;

/**
 * The attributes of a VMS message: its priority, soft-deleted through isDeleted.
 */
public class VMSAttributes {
	private Long id;
	/**
	 * The tests use priorities 9001 to 9003 so they can find and delete their own rows.
	 */
	private int priority;
	private boolean isDeleted;

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}
}
