package edu.fenvetec.cs.nest.agora.tmc.webui.vt.client;

import java.io.Serializable;

/**
 * One recorded position of a vehicle, as sent from the server to VehicleTracker.
 */
public class LatitudeLongitude implements Serializable {
	/**
	 * This holds no timestamp. Time order is carried only by the place in the list that the DAO
	 * returns.
	 */
	private static final long serialVersionUID = 1L;

	private double latitude;
	private double longitude;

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
