/*
 * Declares the synchronous GWT RPC contract for hazard lookups, served at the module-relative path
 * "HazardReportService". Util lazily creates one async proxy through GWT.create and hands that
 * same instance to every caller.
 */
package edu.fenvetec.cs.nest.agora.tmc.reports.tomographic.client;

import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

import java.util.List;

@RemoteServiceRelativePath("HazardReportService")
public interface HazardReportService extends RemoteService {
	public List<HazardLocation> getHazards(double latitude, double longitude, double radius, String hazardCode);
	
	public static class Util {
		
		private static HazardReportServiceAsync instance;

		public static HazardReportServiceAsync getInstance() {
			if (instance == null) {
				instance = GWT
						.create(HazardReportService.class);
			}
			return instance;
		}
	}
}
