// Stand-in for the Google Maps API for GWT (see README): a point in degrees.
package com.google.gwt.maps.client.geom;

public class LatLng {
	private final double latitude;
	private final double longitude;

	private LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public static LatLng newInstance(double latitude, double longitude) {
		return new LatLng(latitude, longitude);
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
