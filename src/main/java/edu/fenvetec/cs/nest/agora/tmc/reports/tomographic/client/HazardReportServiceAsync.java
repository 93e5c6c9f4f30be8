/*
 * Async counterpart of HazardReportService; the GWT proxy delivers the hazard list to the callback
 * instead of returning it.
 */
package edu.fenvetec.cs.nest.agora.tmc.reports.tomographic.client;

import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.List;

public interface HazardReportServiceAsync {
	public void getHazards(double latitude, double longitude, double radius, String hazardCode, AsyncCallback<List<HazardLocation>> callback);
}
