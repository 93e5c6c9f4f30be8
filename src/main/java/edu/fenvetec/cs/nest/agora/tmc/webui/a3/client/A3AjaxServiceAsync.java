/*
 * Async form of A3AjaxService, whose saveVMS reports its Boolean result through a callback.
 */
package edu.fenvetec.cs.nest.agora.tmc.webui.a3.client;

import com.google.gwt.user.client.rpc.AsyncCallback;

public interface A3AjaxServiceAsync {
	public void saveVMS(String VIN, String vmsMessage, int priority, AsyncCallback<Boolean> callback);

}
