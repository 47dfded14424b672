/*
 * A mutable holder of one package: two int amounts and two strings. All four are public fields,
 * set by the constructor with no checks and read directly.
 */
package com.brilalia.util;

/**
 * One SMS top-up package of an operator's list: the gold credited (bcoin), the price paid (vnd),
 * the message text to send and the service number it goes to.
 */
public final class SmsPackage {
	public int goldAmount;
	public int price;
	public String body;
	public String serviceNumber;

	public SmsPackage(int goldAmount, int price, String body, String serviceNumber) {
		this.goldAmount = goldAmount;
		this.price = price;
		this.body = body;
		this.serviceNumber = serviceNumber;
	}
}
