/*
 * Lists the hazard kinds a user can request, each carrying the three-character code that
 * handleOverlayMenuItem sends to the server as hazardCode.
 */
package edu.fenvetec.cs.nest.agora.tmc.reports.tomographic.client;

public enum HazardType {
	POTHOLE("000"), ICY_CONDITION("001"), ROAD_KILL("002"), FOGGY("003"), ANIMAL(
			"004"), ACCIDENT("005");
	private String code;

	private HazardType(String c) {
		code = c;
	}

	public String getCode() {
		return code;
	}
}
