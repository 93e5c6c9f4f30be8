/*
 * Holds one hazard's code and position as a serializable bean with the implicit no-argument
 * constructor, filled through setters and read back through getters.
 */
package edu.fenvetec.cs.nest.agora.tmc.reports.tomographic.client;

import java.io.Serializable;

/**
 * One hazard on the map, as sent from the server to TomographicReports.
 */
public class HazardLocation implements Serializable {
	/**
	 * Fixed at 1, so serialized copies count as compatible only while this value stays unchanged.
	 */
	private static final long serialVersionUID = 1L;

	private String hazardCode;
	private double latitude;
	private double longitude;

	public String getHazardCode() {
		return hazardCode;
	}

	public void setHazardCode(String hazardCode) {
		this.hazardCode = hazardCode;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
}
