/*
 * Finishes tracker start-up while holding the lock object's monitor: it turns off queueing, stores
 * the referrer, and stores the advertising-ID attributes when config enables them. After it
 * releases the lock, it replays each queued event through trackEvent and then sets the queue to
 * null.
 */
package com.talmetec;

import java.util.List;

/**
 * Start up logic.
 */
final class InitTask implements Runnable {
	private AnalyticsTracker tracker;
	private AnalyticsTracker lock;

	/** Constructs object. */
	InitTask(AnalyticsTracker tracker, AnalyticsTracker lock) {
		this.tracker = tracker;
		this.lock = lock;
	}

	@Override
	public final void run() {
		synchronized (lock) {
			tracker.setQueueing(false);
			String referrer = tracker.deviceInfo.getReferrer();
			// Null or empty values are skipped rather than stored.
			if (referrer != null && referrer.length() > 0) {
				tracker.setAttribute("", "android-referrer", referrer);
			}
			
			if (lock.config.isAdvertisingIdCollectionEnabled()) {
				String advertisingId = tracker.deviceInfo.getAdvertisingId();
				if (advertisingId != null && advertisingId.length() > 0) {
					tracker.setAttribute("", "hardware-android-advertising-id", advertisingId);
				} else {
					LogUtil.log(5, "Advertising ID could not be collected. Is Google Play Services installed?");
				}
				
				Boolean isLimitAdTrackingEnabled = tracker.deviceInfo.isLimitAdTrackingEnabled();
				// A null value skips the attribute, while true and false are both stored.
				if (isLimitAdTrackingEnabled != null) {
					tracker.setAttribute("", "android-limit-ad-tracking", isLimitAdTrackingEnabled);
				}
			}
		}

		for (AnalyticsEvent qev : (List<AnalyticsEvent>) tracker.queuedEvents) {
			tracker.trackEvent(qev);
		}

		tracker.setQueuedEvents(null);
	}
}
