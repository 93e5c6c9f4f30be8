/*
 * Holds one wallet charge as a serializable bean with the implicit no-argument constructor. It
 * carries the VIN, the kind of charge, the rate per unit, the distance and the total, each set and
 * read through plain accessors.
 */
package edu.fenvetec.cs.nest.agora.tmc.reports.vehiclewallet.client;

import java.io.Serializable;

/**
 * One charge of a vehicle's wallet, as sent from the server to VehicleWalletViewer.
 */
public class WalletEntry implements Serializable {
	private static final long serialVersionUID = 1L;

	private String vin;
	private String chargeType;
	private double chargePerUnit;
	private double distanceTravelled;
	/**
	 * Stored as set, not derived here from the rate and distance; in the wallet test's data, 0.5
	 * per unit over 12.0 travelled gives 6.0.
	 */
	private double totalAmount;

	public void setVin(String vin) {
		this.vin = vin;
	}

	public String getChargeType() {
		return chargeType;
	}

	public void setChargeType(String chargeType) {
		this.chargeType = chargeType;
	}

	public double getChargePerUnit() {
		return chargePerUnit;
	}

	public void setChargePerUnit(double chargePerUnit) {
		this.chargePerUnit = chargePerUnit;
	}

	public double getDistanceTravelled() {
		return distanceTravelled;
	}

	public void setDistanceTravelled(double distanceTravelled) {
		this.distanceTravelled = distanceTravelled;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}
}
