/*
 * Async form of VehicleInformation, whose getCompleteTrack hands the vehicle's LatitudeLongitude
 * list to a callback.
 */
package edu.fenvetec.cs.nest.agora.tmc.webui.vt.client;

import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.List;

public interface VehicleInformationAsync {
	public void getCompleteTrack(String vin, AsyncCallback<List<LatitudeLongitude>> callback);

}
