// Stand-in for the Google Maps API for GWT (see README): what a map can draw over itself.
package com.google.gwt.maps.client.overlay;

import com.google.gwt.canvas.dom.client.Context2d;
import com.google.gwt.maps.client.MapWidget;
import com.google.gwt.user.client.ui.AbsolutePanel;

public abstract class Overlay {
	/**
	 * Draws this overlay where it belongs on the map: widgets go on the layer, lines on the
	 * context of the canvas under it. Called again each time the map pans or zooms.
	 */
	public abstract void draw(MapWidget map, AbsolutePanel layer, Context2d context);
}
