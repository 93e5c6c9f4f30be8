/*
 * Builds a page with a map, a side menu and a VIN entry strip, and replays a vehicle's recorded
 * track on the map. Submit stores the typed VIN in vin and swaps the strip for an empty panel.
 * Play clears the map, resets tmpPointList, sets isPlay and asks VehicleInformation for that VIN's
 * complete track. drawPoints then schedules one timer per point, and each timer calls addPoints,
 * which draws a red segment from the previous point to the newest and pans to it. Clear only
 * removes overlays and leaves isPlay set, so timers that are already scheduled keep drawing.
 */
package edu.fenvetec.cs.nest.agora.tmc.webui.vt.client;

import com.allen_sauer.gwt.log.client.Log;
import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.maps.client.MapWidget;
import com.google.gwt.maps.client.geom.LatLng;
import com.google.gwt.maps.client.overlay.PolyStyleOptions;
import com.google.gwt.maps.client.overlay.Polyline;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.Timer;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.ui.AbsolutePanel;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.DeckPanel;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.InlineLabel;
import com.google.gwt.user.client.ui.MenuBar;
import com.google.gwt.user.client.ui.MenuItem;
import com.google.gwt.user.client.ui.MenuItemSeparator;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.VerticalPanel;

import java.util.ArrayList;
import java.util.List;

public class VehicleTracker implements EntryPoint {
	
	/**
	 * Created in onModuleLoad; the Play, Clear and addPoints paths all use it, so none of them may
	 * run before the page is built.
	 */
	MapWidget map;
	/**
	 * Stays null until the first Submit, so Play before any Submit sends null as the VIN.
	 */
	private String vin=null;
	final static int TIMEOUT=30;
	/**
	 * Guards addPoints: each timer that drawPoints schedules reads it when it fires.
	 */
	boolean isPlay=false;
	/**
	 * Holds at most two points, the previous one drawn and the newest; Play replaces it with a
	 * fresh list.
	 */
	List<LatLng> tmpPointList = new ArrayList<LatLng>();
	
	private DeckPanel deckPanel;
	private TextBox textBox;

	/**
	 * Keeps only the last timer that drawPoints scheduled; reassigning the field does not stop the
	 * earlier timers from firing.
	 */
	Timer timer;
	
	@Override
	public void onModuleLoad() {
		// The host page needs an element with id "tracker"; if it is missing, get returns null and
		// the next line throws.
		RootPanel rootPanel = RootPanel.get("tracker");
		rootPanel.setSize("100%", "100%");
		
		AbsolutePanel absolutePanel = new AbsolutePanel();
		rootPanel.add(absolutePanel);
		absolutePanel.setSize("804", "599px");
		
		VerticalPanel verticalPanel = new VerticalPanel();
		verticalPanel.setStyleName("gwt-PushButton-up");
		absolutePanel.add(verticalPanel, 0, 0);
		verticalPanel.setSize("812px", "50px");
		
		HTML html = new HTML("<h1 style=\"font-family: Biondi;font-size: larger;font-stretch: wider;font-style: normal;font-variant: normal;font-weight: normal;text-align: left;\">Vehicle Tracker</h1>", true);
		html.setSize("804px", "29px");
		html.setStyleName("top-vehicle-tracking.header");
		verticalPanel.add(html);
		
		HorizontalPanel horizontalPanel = new HorizontalPanel();
		absolutePanel.add(horizontalPanel, 0, 53);
		horizontalPanel.setBorderWidth(1);
		horizontalPanel.setSize("804px", "494px");
		
		MenuBar menuBar = new MenuBar(true);
		horizontalPanel.add(menuBar);
		menuBar.setAutoOpen(true);
		menuBar.setFocusOnHoverEnabled(false);
		menuBar.setSize("48", "485");
		
		MenuItem mntmPlay = new MenuItem("Play", false, new Command() {
			public void execute() {
				Log.debug("Play...");
				// Overlays and the point list are reset before isPlay is set and the track is
				// fetched, so a replay starts on an empty map and its first point is not joined to
				// the last point of the previous run.
				map.clearOverlays();
				tmpPointList = new ArrayList<LatLng>();
				isPlay=true;
				onPlay();
                }
            });
		menuBar.addItem(mntmPlay);
		
		MenuItemSeparator separatorPlay = new MenuItemSeparator();
		menuBar.addSeparator(separatorPlay);
		
		MenuItem mntmClear = new MenuItem("Clear", false, new Command() {
			public void execute() {
				map.clearOverlays();
                }
            });
		menuBar.addItem(mntmClear);
		
		MenuItemSeparator separatorClear = new MenuItemSeparator();
		menuBar.addSeparator(separatorClear);
		
		MenuItem mntmSetVin = new MenuItem("Set VIN", false, new Command() {
			public void execute() {
				// Refills the box with the stored VIN and shows deck card 0, the VIN strip.
				getTextBox().setText(vin);
				getDeckPanel().showWidget(0);
				
                }
            });
		menuBar.addItem(mntmSetVin);
		
		MenuItemSeparator separatorSetVin = new MenuItemSeparator();
		menuBar.addSeparator(separatorSetVin);
		
		FlowPanel flowPanel = new FlowPanel();
		flowPanel.setStyleName("tmc.vt.gmap");
		horizontalPanel.add(flowPanel);
		flowPanel.setSize("744px", "483px");
		
		// Map starts with no centre at zoom 13; drawPoints pans to the first track point later.
		MapWidget mapWidget = new MapWidget((LatLng) null, 13);
		this.map = mapWidget;
		mapWidget.setGoogleBarEnabled(true);
		mapWidget.setUIToDefault();
		flowPanel.add(mapWidget);
		mapWidget.setSize("748px", "483px");
		
		// Card indices follow add order: 0 is vinPanel and 1 is the empty otherPanel, which
		// showWidget(0) and showWidget(1) rely on.
		deckPanel = new DeckPanel();
		absolutePanel.add(deckPanel, 0, 543);
		deckPanel.setAnimationEnabled(true);
		deckPanel.setSize("804px", "37px");
		
		FlowPanel vinPanel = new FlowPanel();
		vinPanel.setStyleName("gwt-PushButton-up");
		deckPanel.add(vinPanel);
		vinPanel.setSize("804px", "37px");
		
		InlineLabel inlineLabel = new InlineLabel("VIN#");
		inlineLabel.setStyleName("top-vehicle-tracking.label");
		inlineLabel.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_LEFT);
		vinPanel.add(inlineLabel);
		inlineLabel.setSize("47px", "25px");
		
		textBox = new TextBox();
		vinPanel.add(textBox);
		textBox.setWidth("242px");
		
		Button button = new Button("Submit");
		button.addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				// Stores the text as typed with no check, so an empty box gives an empty VIN, then
				// hides the entry strip behind card 1.
				vin=getTextBox().getText();
				getDeckPanel().showWidget(1);
                }
            });
		
		button.setStyleName("gwt-PushButton-up-hovering");
		vinPanel.add(button);
		
		FlowPanel otherPanel = new FlowPanel();
		otherPanel.setStyleName("gwt-PushButton-up");
		deckPanel.add(otherPanel);
		deckPanel.showWidget(0);
	}
	
	private void onPlay() {
		// getInstance creates the RPC proxy on its first call and reuses it afterwards.
		VehicleInformationAsync viSvc = VehicleInformation.Util.getInstance();
		AsyncCallback<List<LatitudeLongitude>> callback = new AsyncCallback<List<LatitudeLongitude>>() {
				
		@Override
			public void onFailure(Throwable caught) {
				Log.debug("AJAX CALL FAILED");
		    	Window.alert("AJAX CALL FAILED");
		    }
			 
			@Override
			public void onSuccess(List<LatitudeLongitude> result) {
				// The result must not be null, because size() is read before drawPoints runs.
				Log.debug("AJAX CALL SUCCESS calling drawPoints() " + result.size());
				drawPoints(result);
			}
		
		};
		
		// Returns at once; the track is drawn only later, from onSuccess.
		viSvc.getCompleteTrack(vin, callback);
	}
	
	private void drawPoints(List<LatitudeLongitude> pointList){
		
		// Sets zoom 20 before any timer fires, so every pan happens at that level.
		map.setZoomLevel(20);
		int i=0;
		// Each point is drawn half a second after the previous one
		for(final LatitudeLongitude ll:pointList) {
			i++;
		
		// Each timer captures its own final ll but reads isPlay when it runs, not when it was
		// scheduled.
		timer = new Timer() {
		public void run() {
			Log.debug("in drawPoints...");
			addPoints(ll.getLatitude(), ll.getLongitude(),isPlay);
		}
		};
		
		// Each delay counts from now, so three points fire at 500, 1000 and 1500 ms; an empty list
		// schedules nothing.
		timer.schedule(i*500);
		}
		// Runs before any timer fires, so the first addPoints starts from an empty list.
		tmpPointList.clear();
	}
	
	private void addPoints(double latitude, double longitude, boolean isPlayLocal) {
		
		// When this is false, the call draws nothing and leaves the list unchanged.
		if(isPlayLocal){
			Log.debug("in addPoints...");
			LatLng point = LatLng.newInstance(latitude, longitude);
		
			// Keep only the last two points so each overlay is one segment
			if(tmpPointList.size()==2){
				// Drops the oldest point so the list becomes [previous, newest]; the very first
				// point is drawn as a one-point line.
				tmpPointList.remove(0);
			}
			tmpPointList.add(point);
			map.panTo(point);
			// For points A, B, C the list is [A], then [A,B], then [B,C], and each state is added
			// as a separate overlay, so the track builds up segment by segment.
			LatLng[] points = tmpPointList.toArray(new LatLng[0]);
			Polyline line = new Polyline(points);
			PolyStyleOptions lineStyle = PolyStyleOptions.getInstance();
			lineStyle.setColor("red");
			line.setStrokeStyle(lineStyle);
			map.addOverlay(line);
		}
	}

	/**
	 * The menu and button handlers reach the deck and text box through these getters.
	 */
	protected DeckPanel getDeckPanel() {
		return deckPanel;
	}
	protected TextBox getTextBox() {
		return textBox;
	}
}
