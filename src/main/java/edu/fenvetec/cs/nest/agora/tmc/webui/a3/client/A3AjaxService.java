package edu.fenvetec.cs.nest.agora.tmc.webui.a3.client;

import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

/**
 * AJAX Service Interface for A3.
 */
@RemoteServiceRelativePath("A3AjaxService")
public interface A3AjaxService extends RemoteService {

	/**
	 * A3 AJAX Method for saving Advisory message to System.
	 * @param VIN
	 * @param message
	 * @param priority
	 * @return Whether or not AJAX Operation was successful or not.
	 */
	public Boolean saveVMS( String VIN, String message, int priority );
	
	/**
	 * Convenience class to get RPC class
	 */
	public static class Util {
	    private static A3AjaxServiceAsync instance;
	    /**
	     * Lazily creates one proxy and reuses it for every call; GWT client code runs on a single
	     * thread, so the null check needs no locking.
	     */
	    public static A3AjaxServiceAsync getInstance() {
	            if (instance == null) {
	                    instance = GWT.create(A3AjaxService.class);
	            }
	            return instance;
	        }
	    }
}
