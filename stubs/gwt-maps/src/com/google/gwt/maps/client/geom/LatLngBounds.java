// Stand-in for the Google Maps API for GWT (see README): the area that a map shows.
package com.google.gwt.maps.client.geom;

public class LatLngBounds {
	private final LatLng southWest;
	private final LatLng northEast;

	public LatLngBounds(LatLng southWest, LatLng northEast) {
		this.southWest = southWest;
		this.northEast = northEast;
	}

	public LatLng getNorthEast() {
		return northEast;
	}

	public LatLng getCenter() {
		return LatLng.newInstance(
				(southWest.getLatitude() + northEast.getLatitude()) / 2,
				(southWest.getLongitude() + northEast.getLongitude()) / 2);
	}
}
