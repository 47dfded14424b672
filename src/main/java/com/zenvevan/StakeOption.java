/*
 * A value pair with public mutable fields, filled by the constructor and read as is.
 */
package com.zenvevan;

/**
 * One stake the server offers for creating a table (event "pctable"): the amount and its status
 * (0 not available, 1 available, 2 available and the default).
 */
public final class StakeOption {
	public int amount;
	public int status;

	public StakeOption(int amount, int status) {
		this.amount = amount;
		this.status = status;
	}
}
