// Stand-in for the Google Maps API for GWT (see README): an icon centred on a point.
package com.google.gwt.maps.client.overlay;

import com.google.gwt.canvas.dom.client.Context2d;
import com.google.gwt.maps.client.MapWidget;
import com.google.gwt.maps.client.geom.LatLng;
import com.google.gwt.user.client.ui.AbsolutePanel;
import com.google.gwt.user.client.ui.Image;

public class Marker extends Overlay {
	private final LatLng point;
	private final Icon icon;

	public Marker(LatLng point, MarkerOptions options) {
		this.point = point;
		this.icon = options.icon;
	}

	@Override
	public void draw(MapWidget map, AbsolutePanel layer, Context2d context) {
		double[] pixel = map.toPixel(point);
		// A marker with no icon throws here; the real marker shows the default icon.
		Image image = new Image(icon.url);
		image.getElement().getStyle().setProperty("transform", "translate(-50%, -50%)");
		layer.add(image, (int) pixel[0], (int) pixel[1]);
	}
}
