/*
 * A plain mutable pair of public int fields, set by the constructor and read directly.
 */
package com.brilalia.util;

/**
 * One card top-up package of the config lists: the gold credited (bcoin) for the card value paid
 * (vnd).
 */
public final class CardPackage {
	public int balance;
	public int value;

	public CardPackage(int balance, int value) {
		this.balance = balance;
		this.value = value;
	}
}
