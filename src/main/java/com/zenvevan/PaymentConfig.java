/*
 * A plain holder whose constructor copies five channel flags and the billing key into public
 * mutable fields; siteNapTheVN is static and shared by every instance.
 */
package com.zenvevan;

/**
 * The payment channels the remote config turns on (keys iap, sms, card, atm, rate), the in-app
 * billing key, and the card top-up address read by the card top-up screen.
 */
public final class PaymentConfig {
	/**
	 * Static, so it lives apart from any instance and stays null until something assigns it.
	 */
	public static String siteNapTheVN;

	public boolean iapEnabled;
	public boolean smsEnabled;
	public boolean cardEnabled;
	public boolean atmEnabled;
	public boolean rateEnabled;
	public String iapKey;

	public PaymentConfig(boolean iap, boolean sms, boolean card, boolean atm, boolean rate, String iapKey) {
		this.iapEnabled = iap;
		this.smsEnabled = sms;
		this.cardEnabled = card;
		this.atmEnabled = atm;
		this.rateEnabled = rate;
		this.iapKey = iapKey;
	}
}
