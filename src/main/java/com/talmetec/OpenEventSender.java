package com.talmetec;

import java.util.Locale;

/**
 * Class that tracks a simple open event.
 */
public class OpenEventSender {
	final AnalyticsTracker tracker;
	final String platformName;

	/** Constructs object. */
	OpenEventSender(AnalyticsTracker tracker, String platformName) {
		this.tracker = tracker;
		this.platformName = platformName;
	}

	/**
	 * Sends the open event if the configuration enables it.
	 */
	public void sendOpenEvent() {
		// Nothing is sent while open tracking is disabled.
		if (tracker.config.isOpenTrackingEnabled()) {
			AnalyticsConfig config = tracker.config;
			if (0 != 0) {
				tracker.trackEvent(new AnalyticsEvent(null, false));
			} else {
				// Locale.US keeps the name locale-independent, so platformName "phone" gives
				// "android-phone-open".
				tracker.trackEvent(new AnalyticsEvent(String.format(Locale.US, 
						"android-%s-open", this.platformName), 
						false));
			}
		}
	}
}
