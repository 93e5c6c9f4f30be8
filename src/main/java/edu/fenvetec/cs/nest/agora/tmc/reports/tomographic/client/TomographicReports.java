/*
 * Builds a map page with a side menu and, when a hazard item is chosen, asks the server for
 * hazards of that type around the visible area and drops a marker for each one. onModuleLoad lays
 * out the header, menu, map and footer deck once, and stores the map field that the Clear command,
 * handleOverlayMenuItem and displayHazards all share. A request flows from a menu command through
 * handleOverlayMenuItem, which derives the search circle from the current map bounds, to the async
 * service, whose callback passes the list to displayHazards. New results add markers on top of
 * earlier ones until Clear removes the map's overlays.
 */
package edu.fenvetec.cs.nest.agora.tmc.reports.tomographic.client;

import com.allen_sauer.gwt.log.client.Log;
import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.maps.client.MapWidget;
import com.google.gwt.maps.client.geom.LatLng;
import com.google.gwt.maps.client.geom.LatLngBounds;
import com.google.gwt.maps.client.overlay.Icon;
import com.google.gwt.maps.client.overlay.Marker;
import com.google.gwt.maps.client.overlay.MarkerOptions;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.ui.AbsolutePanel;
import com.google.gwt.user.client.ui.DeckPanel;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.MenuBar;
import com.google.gwt.user.client.ui.MenuItem;
import com.google.gwt.user.client.ui.MenuItemSeparator;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.VerticalPanel;

import java.util.Iterator;
import java.util.List;

/**
 * Entry point classes define <code>onModuleLoad()</code>.
 */
public class TomographicReports implements EntryPoint {
	/**
	 * Set in onModuleLoad and read later by menu commands and RPC callbacks, which can only fire
	 * after the module has loaded.
	 */
	MapWidget map;
	static final int TIMEOUT = 30;

	private DeckPanel deckPanel;

	/**
	 * This is the entry point method.
	 */
	public void onModuleLoad() {

		// Needs a host page element with id "reports"; RootPanel.get returns null without one and
		// the next line then throws.
		RootPanel rootPanel = RootPanel.get("reports");
		rootPanel.setSize("100%", "100%");

		AbsolutePanel absolutePanel = new AbsolutePanel();
		rootPanel.add(absolutePanel);
		absolutePanel.setSize("804", "599px");

		VerticalPanel verticalPanel_1 = new VerticalPanel();
		verticalPanel_1.setStyleName("gwt-PushButton-up");
		absolutePanel.add(verticalPanel_1, 0, 0);
		verticalPanel_1.setSize("812px", "50px");

		HTML html = new HTML(
		"<h1 style=\"font-family: Biondi;font-size: larger;font-stretch: wider;font-style: normal;font-variant: normal;font-weight: normal;text-align: left;\">Reports</h1>",
				true);
		html.setSize("804px", "29px");
		html.setStyleName("top-vehicle-tracking.header");
		verticalPanel_1.add(html);

		HorizontalPanel horizontalPanel = new HorizontalPanel();
		absolutePanel.add(horizontalPanel, 0, 53);
		horizontalPanel.setBorderWidth(1);
		horizontalPanel.setSize("804px", "494px");

		MenuBar menuBar = new MenuBar(true);
		horizontalPanel.add(menuBar);
		// Auto-open lets the Hazards submenu show on hover without a click.
		menuBar.setAutoOpen(true);
		menuBar.setFocusOnHoverEnabled(false);
		menuBar.setSize("48", "485");

		MenuItem mntmClear = new MenuItem("Clear", false, new Command() {
			public void execute() {
				map.clearOverlays();
			}
		});
		menuBar.addItem(mntmClear);

		MenuItemSeparator separator = new MenuItemSeparator();
		menuBar.addSeparator(separator);

		MenuBar menuBar_1 = new MenuBar(true);
		// Hazards opens menuBar_1 as a submenu; each item there passes its HazardType to
		// handleOverlayMenuItem, so a new kind needs an enum constant plus one item here.
		MenuItem mntmHazards = new MenuItem("Hazards", false, menuBar_1);

		MenuItem mntmPotHoles = new MenuItem("Pot Holes", false, new Command() {
			public void execute() {
				handleOverlayMenuItem(HazardType.POTHOLE);
			}
		});
		menuBar_1.addItem(mntmPotHoles);

		MenuItem mntmIcyCondition = new MenuItem("Icy Condition", false,
				new Command() {
					public void execute() {
						handleOverlayMenuItem(HazardType.ICY_CONDITION);
					}
				});
		menuBar_1.addItem(mntmIcyCondition);

		MenuItem mntmRoadKill = new MenuItem("Road Kill", false, new Command() {
			public void execute() {
				handleOverlayMenuItem(HazardType.ROAD_KILL);
			}
		});
		mntmRoadKill.setHTML("Road Kill");
		menuBar_1.addItem(mntmRoadKill);

		MenuItem mntmFoggy = new MenuItem("Foggy", false, new Command() {
			public void execute() {
				handleOverlayMenuItem(HazardType.FOGGY);
			}
		});
		menuBar_1.addItem(mntmFoggy);

		MenuItem mntmAnimal = new MenuItem("Animal", false, new Command() {

			@Override
			public void execute() {
				handleOverlayMenuItem(HazardType.ANIMAL);
			}
		});
		menuBar_1.addItem(mntmAnimal);

		MenuItem mntmAccident = new MenuItem("Accident", false, new Command() {

			@Override
			public void execute() {
				handleOverlayMenuItem(HazardType.ACCIDENT);
			}
		});

		menuBar_1.addItem(mntmAccident);
		menuBar.addItem(mntmHazards);

		MenuItemSeparator separator_5 = new MenuItemSeparator();
		menuBar.addSeparator(separator_5);

		FlowPanel flowPanel = new FlowPanel();
		flowPanel.setStyleName("tmc.vt.gmap");
		horizontalPanel.add(flowPanel);
		flowPanel.setSize("744px", "483px");

		// Starts with no center and zoom 13; displayHazards later sets zoom 10 and pans to a
		// marker.
		MapWidget mapWidget = new MapWidget((LatLng) null, 13);
		this.map = mapWidget;
		mapWidget.setGoogleBarEnabled(true);
		mapWidget.setUIToDefault();
		flowPanel.add(mapWidget);
		mapWidget.setSize("748px", "483px");

		// Footer deck with one styled panel shown at index 0, reachable through getDeckPanel.
		deckPanel = new DeckPanel();
		absolutePanel.add(deckPanel, 0, 543);
		deckPanel.setAnimationEnabled(true);
		deckPanel.setSize("804px", "37px");

		FlowPanel flowPanel_1 = new FlowPanel();
		flowPanel_1.setStyleName("gwt-PushButton-up");
		deckPanel.add(flowPanel_1);
		deckPanel.showWidget(0);
	}

	/**
	 * Adds one marker per hazard and then pans to the last one added. An empty list leaves pt
	 * null, so panTo throws and the catch only logs it.
	 */
	private void displayHazards(List<HazardLocation> list) {
		try {

			// Zoom is reset to 10 on every call before any marker is added, even when the list is
			// empty.
			map.setZoomLevel(10);
			LatLng pt = null;
			Log.debug("In displayHazards...list size " + list.size());
			Iterator<HazardLocation> iterator = list.iterator();
			while (iterator.hasNext()) {
				HazardLocation locationHazard = iterator.next();
				Log
						.debug("[Hazard] CODE:" + locationHazard.getHazardCode()
								+ " LAT:" + locationHazard.getLatitude()
								+ " LONG:" + locationHazard.getLongitude());
				// pt is overwritten on each pass, so after the loop it holds the last hazard's
				// position, which is where the map pans.
				pt = LatLng.newInstance(locationHazard.getLatitude(),
						locationHazard.getLongitude());
				MarkerOptions opts = MarkerOptions.newInstance();
				// The marker image is chosen by hazard code, e.g. code "002" loads img/002.png
				// under the module path, so each code needs a matching image file.
				Icon baseIcon = Icon
						.newInstance("edu.fenvetec.cs.nest.agora.tmc.reports.tomographic.TomographicReports/img/"
								+ locationHazard.getHazardCode() + ".png");
				opts.setIcon(baseIcon);
				Marker marker = new Marker(pt, opts);
				map.addOverlay(marker);
			}
			map.panTo(pt);
		} catch (Exception e) {
			Log.debug("Exception in displayHazards...\n" + e);
		}
	}

	protected DeckPanel getDeckPanel() {
		return deckPanel;
	}

	private void handleOverlayMenuItem(HazardType hazardType) {
		// The query point is the center of what the user currently sees.
		LatLngBounds bounds = map.getBounds();
		LatLng neLatLng = bounds.getNorthEast();
		LatLng centerLatLng = bounds.getCenter();
		// Radius is the flat distance in degrees from the center to the north-east corner, e.g.
		// center (40.0, -75.0) and corner (40.3, -74.6) give sqrt(0.3² + 0.4²) = 0.5, so the
		// circle reaches the corners of the view.
		double distanceFromCenter = Math.sqrt(Math.pow(centerLatLng
				.getLatitude()
				- neLatLng.getLatitude(), 2)
				+ Math.pow(centerLatLng.getLongitude()
						- neLatLng.getLongitude(), 2));
		final HazardReportServiceAsync asyncSvc = HazardReportService.Util
				.getInstance();
		// Runs later on the browser's event loop: a failure only alerts, and a success hands the
		// list to displayHazards.
		AsyncCallback<List<HazardLocation>> callback = new AsyncCallback<List<HazardLocation>>() {
			public void onFailure(Throwable caught) {
				Window.alert("AJAX CALL FAILED");
			}

			public void onSuccess(List<HazardLocation> response) {
				Log.debug("Response from server has " + response.size()
						+ " hazards in the list");
				displayHazards(response);
			}
		};
		Log.debug("Calling getHazards from client...");
		// Returns at once, so markers appear only when onSuccess runs; several quick menu clicks
		// can each have a request pending, and each adds its own markers.
		asyncSvc
				.getHazards(centerLatLng.getLatitude(),
						centerLatLng.getLongitude(), distanceFromCenter,
						hazardType.getCode(), callback);
	}
}
