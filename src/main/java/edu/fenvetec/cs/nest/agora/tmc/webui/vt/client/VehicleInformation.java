package edu.fenvetec.cs.nest.agora.tmc.webui.vt.client;

import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

import java.util.List;

/**
 * The relative path must match the servlet mapping the server registers for this service.
 */
@RemoteServiceRelativePath("VehicleInformation")
/**
 * This interface defines methods to get the required vehicle information.
 */
public interface VehicleInformation extends RemoteService {
	/**
	 * This method returns a list of latitude and longitude values of a vehicle.
	 * @param vin describes the VIN number of a vehicle. 
	 * @return list of latitude and longitude information
	 */
	public List<LatitudeLongitude> getCompleteTrack(String vin);
	
	/**
	 * Lazily builds and caches a single RPC proxy for this service, shared by every caller.
	 */
	public static class Util {
	    private static VehicleInformationAsync instance;
	    public static VehicleInformationAsync getInstance() {
	            if (instance == null) {
	                    instance = GWT.create(VehicleInformation.class);
	            }
	            return instance;
	        }
	    }

}
