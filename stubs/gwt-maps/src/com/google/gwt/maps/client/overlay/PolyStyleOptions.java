// Stand-in for the Google Maps API for GWT (see README): how a polyline is stroked.
package com.google.gwt.maps.client.overlay;

public class PolyStyleOptions {
	String color;

	public static PolyStyleOptions getInstance() {
		return new PolyStyleOptions();
	}

	public void setColor(String color) {
		this.color = color;
	}
}
