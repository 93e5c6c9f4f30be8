// Stand-in for the Google Maps API for GWT (see README): lines joining points in order.
package com.google.gwt.maps.client.overlay;

import com.google.gwt.canvas.dom.client.Context2d;
import com.google.gwt.maps.client.MapWidget;
import com.google.gwt.maps.client.geom.LatLng;
import com.google.gwt.user.client.ui.AbsolutePanel;

public class Polyline extends Overlay {
	private final LatLng[] points;
	private String color = "black";

	public Polyline(LatLng[] points) {
		this.points = points;
	}

	public void setStrokeStyle(PolyStyleOptions style) {
		color = style.color;
	}

	@Override
	public void draw(MapWidget map, AbsolutePanel layer, Context2d context) {
		context.setStrokeStyle(color);
		// The line is always 3 pixels wide; a real style also sets the width.
		context.setLineWidth(3);
		context.beginPath();
		for (int i = 0; i < points.length; i++) {
			double[] pixel = map.toPixel(points[i]);
			if (i == 0) {
				context.moveTo(pixel[0], pixel[1]);
			} else {
				context.lineTo(pixel[0], pixel[1]);
			}
		}
		context.stroke();
	}
}
