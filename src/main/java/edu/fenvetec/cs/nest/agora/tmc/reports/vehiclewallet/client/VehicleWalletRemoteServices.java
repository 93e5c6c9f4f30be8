/*
 * Declares the GWT RPC contract that returns wallet entries for a VIN, served at the
 * module-relative path "VehicleWalletRemoteServices". Util creates the async proxy once with
 * GWT.create and reuses it for later calls.
 */
package edu.fenvetec.cs.nest.agora.tmc.reports.vehiclewallet.client;

import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

import java.util.List;

@RemoteServiceRelativePath("VehicleWalletRemoteServices")
public interface VehicleWalletRemoteServices extends RemoteService {
	public List<WalletEntry> getWalletEntries(String vin);
	
	public static class Util {
		
		private static VehicleWalletRemoteServicesAsync instance;

		public static VehicleWalletRemoteServicesAsync getInstance() {
			if (instance == null) {
				instance = GWT
						.create(VehicleWalletRemoteServices.class);
			}
			return instance;
		}
	}
}
