// Stand-in for the analytics SDK's configuration (see AnalyticsTracker).
package com.talmetec;

public class AnalyticsConfig {
    private final boolean openTrackingEnabled;
    private final boolean advertisingIdCollectionEnabled;

    public AnalyticsConfig(boolean openTrackingEnabled, boolean advertisingIdCollectionEnabled) {
        this.openTrackingEnabled = openTrackingEnabled;
        this.advertisingIdCollectionEnabled = advertisingIdCollectionEnabled;
    }

    public boolean isOpenTrackingEnabled() {
        return openTrackingEnabled;
    }

    public boolean isAdvertisingIdCollectionEnabled() {
        return advertisingIdCollectionEnabled;
    }
}
