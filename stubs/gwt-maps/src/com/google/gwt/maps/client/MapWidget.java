// Stand-in for the Google Maps API for GWT (see README): a map without tiles. It keeps a center
// and a zoom level, projects points plainly at 360 / (256 * 2^zoom) degrees a pixel, and redraws
// every overlay when it pans or zooms.
package com.google.gwt.maps.client;

import com.google.gwt.canvas.client.Canvas;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.maps.client.geom.LatLng;
import com.google.gwt.maps.client.geom.LatLngBounds;
import com.google.gwt.maps.client.overlay.Overlay;
import com.google.gwt.user.client.ui.AbsolutePanel;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.TextBox;

import java.util.ArrayList;
import java.util.List;

public class MapWidget extends Composite {
	private final AbsolutePanel panel = new AbsolutePanel();
	private final AbsolutePanel layer = new AbsolutePanel();
	private final Canvas canvas = Canvas.createIfSupported();
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private LatLng center;
	private int zoomLevel;

	public MapWidget(LatLng center, int zoomLevel) {
		this.center = center == null ? LatLng.newInstance(0, 0) : center;
		this.zoomLevel = zoomLevel;
		initWidget(panel);
		panel.getElement().getStyle().setBackgroundColor("#e5e3df");
		layer.setSize("100%", "100%");
		panel.add(layer, 0, 0);
	}

	/**
	 * Shows a search box that understands only "latitude,longitude" and centers the map there.
	 */
	public void setGoogleBarEnabled(boolean enabled) {
		if (!enabled) {
			return;
		}
		final TextBox search = new TextBox();
		search.getElement().setAttribute("placeholder", "latitude,longitude");
		Button go = new Button("Search", new ClickHandler() {
			public void onClick(ClickEvent event) {
				String[] parts = search.getText().split(",");
				if (parts.length == 2) {
					panTo(LatLng.newInstance(Double.parseDouble(parts[0].trim()),
							Double.parseDouble(parts[1].trim())));
				}
			}
		});
		panel.add(search, 48, 8);
		panel.add(go, 230, 8);
	}

	/**
	 * Shows the zoom in and zoom out buttons.
	 */
	public void setUIToDefault() {
		panel.add(new Button("+", new ClickHandler() {
			public void onClick(ClickEvent event) {
				setZoomLevel(zoomLevel + 1);
			}
		}), 8, 8);
		panel.add(new Button("-", new ClickHandler() {
			public void onClick(ClickEvent event) {
				setZoomLevel(zoomLevel - 1);
			}
		}), 8, 40);
	}

	public void setZoomLevel(int level) {
		zoomLevel = level;
		redraw();
	}

	public void panTo(LatLng point) {
		center = point;
		redraw();
	}

	public LatLngBounds getBounds() {
		double halfWidth = getOffsetWidth() / 2.0 * degreesPerPixel();
		double halfHeight = getOffsetHeight() / 2.0 * degreesPerPixel();
		return new LatLngBounds(LatLng.newInstance(center.getLatitude() - halfHeight,
				center.getLongitude() - halfWidth), LatLng.newInstance(
				center.getLatitude() + halfHeight, center.getLongitude() + halfWidth));
	}

	public void addOverlay(Overlay overlay) {
		overlays.add(overlay);
		redraw();
	}

	public void clearOverlays() {
		overlays.clear();
		redraw();
	}

	/**
	 * The point's place in the widget, in pixels from its top left corner: {x, y}.
	 */
	public double[] toPixel(LatLng point) {
		return new double[] {
				getOffsetWidth() / 2.0 + (point.getLongitude() - center.getLongitude()) / degreesPerPixel(),
				getOffsetHeight() / 2.0 - (point.getLatitude() - center.getLatitude()) / degreesPerPixel() };
	}

	private double degreesPerPixel() {
		// At zoom 0 this gives 360 / 256 ≈ 1.41 degrees a pixel, for latitude too. The real map
		// uses Mercator, so its latitude scale varies.
		return 360 / (256 * Math.pow(2, zoomLevel));
	}

	private void redraw() {
		layer.clear();
		canvas.setPixelSize(getOffsetWidth(), getOffsetHeight());
		canvas.setCoordinateSpaceWidth(getOffsetWidth());
		canvas.setCoordinateSpaceHeight(getOffsetHeight());
		layer.add(canvas, 0, 0);
		for (Overlay overlay : overlays) {
			overlay.draw(this, layer, canvas.getContext2d());
		}
	}
}
