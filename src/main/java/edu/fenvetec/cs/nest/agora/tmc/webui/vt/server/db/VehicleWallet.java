/*
 * Holds one wallet charge as read from storage; it has getters but no setters, so its fields are
 * filled by other means than its methods.
 */
package edu.fenvetec.cs.nest.agora.tmc.webui.vt.server.db;

/**
 * One charge entry of a vehicle's wallet, soft-deleted through isDeleted.
 */
public class VehicleWallet {
	private Long id;
	private String vin;
	private String chargeType;
	private double chargePerUnit;
	private double distanceTravelled;
	private double totalAmount;
	/**
	 * Wallet results leave out rows with this flag set, as the wallet service test checks.
	 */
	private boolean isDeleted;

	public String getVin() {
		return vin;
	}

	public String getChargeType() {
		return chargeType;
	}

	public double getChargePerUnit() {
		return chargePerUnit;
	}

	public double getDistanceTravelled() {
		return distanceTravelled;
	}

	public double getTotalAmount() {
		return totalAmount;
	}
}
