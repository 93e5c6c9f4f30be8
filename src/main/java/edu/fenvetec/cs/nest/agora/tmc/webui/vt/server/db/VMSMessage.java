/*
 * Mutable entity for one VMS message, holding the VIN, the text, a link to a VMSAttributes row,
 * two timestamps and a deleted flag; it is filled through setters.
 */
package edu.fenvetec.cs.nest.agora.tmc.webui.vt.server.db;

import java.util.Date;

/**
 * A message for the variable message sign of one vehicle; saved together with its attributes.
 */
public class VMSMessage {
	/**
	 * Long rather than long, so an unsaved message can have a null id.
	 */
	private Long id;
	private String vin;
	private String msg;
	/**
	 * In the tests' SQL this link is the vms_message.attribute_id column, joined to
	 * vms_attributes.id.
	 */
	private VMSAttributes attribute;
	private Date createTimestamp;
	private Date updateTimestamp;
	private boolean isDeleted;

	public void setVin(String vin) {
		this.vin = vin;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setAttribute(VMSAttributes attribute) {
		this.attribute = attribute;
	}

	public void setCreateTimestamp(Date createTimestamp) {
		this.createTimestamp = createTimestamp;
	}

	public void setUpdateTimestamp(Date updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}

	public void setIsDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
	}
}
