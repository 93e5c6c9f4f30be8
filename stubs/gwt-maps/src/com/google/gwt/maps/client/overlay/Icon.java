// Stand-in for the Google Maps API for GWT (see README): the image of a marker.
package com.google.gwt.maps.client.overlay;

public class Icon {
	final String url;

	private Icon(String url) {
		this.url = url;
	}

	public static Icon newInstance(String url) {
		return new Icon(url);
	}
}
