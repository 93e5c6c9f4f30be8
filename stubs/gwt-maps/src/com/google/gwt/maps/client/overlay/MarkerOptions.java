// Stand-in for the Google Maps API for GWT (see README): how a marker looks.
package com.google.gwt.maps.client.overlay;

public class MarkerOptions {
	Icon icon;

	public static MarkerOptions newInstance() {
		return new MarkerOptions();
	}

	public void setIcon(Icon icon) {
		this.icon = icon;
	}
}
