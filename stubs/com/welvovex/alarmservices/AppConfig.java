package com.welvovex.alarmservices;

import java.util.UUID;

/**
 * Stand-in for the ad service's configuration: the advertising id it would report. No ad service
 * is reached; the id is made once per process.
 */
public final class AppConfig {

	private static final String APP_ID = UUID.randomUUID().toString();

	public static String getAppId() {
		return APP_ID;
	}
}
