// Stand-in for the analytics SDK's tracker that the in-tree com.talmetec fragment uses: events are
// recorded in memory (queued while queueing is on), nothing is sent. No device data is collected.
package com.talmetec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnalyticsTracker {
    /** What the device reports: the stand-in collects nothing. */
    public static class DeviceInfo {
        public String getReferrer() {
            return null;
        }

        public String getAdvertisingId() {
            return null;
        }

        public Boolean isLimitAdTrackingEnabled() {
            return null;
        }
    }

    public final DeviceInfo deviceInfo = new DeviceInfo();
    public final AnalyticsConfig config;
    /** Events held back while queueing is on. */
    public List queuedEvents = new ArrayList();
    /** Every event tracked, in order. */
    public final List<AnalyticsEvent> trackedEvents = new ArrayList<AnalyticsEvent>();
    public final Map<String, Object> attributes = new HashMap<String, Object>();
    private boolean queueing = true;

    public AnalyticsTracker(AnalyticsConfig config) {
        this.config = config;
    }

    public synchronized void setQueueing(boolean queueing) {
        this.queueing = queueing;
    }

    public synchronized void setAttribute(String scope, String name, Object value) {
        attributes.put(scope + name, value);
    }

    public synchronized void trackEvent(AnalyticsEvent event) {
        if (queueing && queuedEvents != null) {
            queuedEvents.add(event);
        } else {
            trackedEvents.add(event);
        }
    }

    public synchronized void setQueuedEvents(List events) {
        this.queuedEvents = events == null ? new ArrayList() : events;
    }
}
