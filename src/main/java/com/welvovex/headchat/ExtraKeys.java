/*
 * Shared string constants; StartServiceClickListener uses EXTRA_MSG as the intent key for the
 * message it sends to ChatHeadService.
 */
package com.welvovex.headchat;

public final class ExtraKeys {
	public static String TEST_VALUE = "alextest";
	public static String EXTRA_MSG = "extra_msg";
	public static String EXTRA_NAME = "extra_name";
	public static String EXTRA_URL = "extra_url";
}
