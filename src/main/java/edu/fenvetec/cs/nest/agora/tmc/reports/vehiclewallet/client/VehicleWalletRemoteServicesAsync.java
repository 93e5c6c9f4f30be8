/*
 * Async counterpart used by the client; the entries for the VIN arrive through the callback.
 */
package edu.fenvetec.cs.nest.agora.tmc.reports.vehiclewallet.client;

import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.List;

public interface VehicleWalletRemoteServicesAsync {
	public void getWalletEntries(String vin, AsyncCallback<List<WalletEntry>> callback);
}
