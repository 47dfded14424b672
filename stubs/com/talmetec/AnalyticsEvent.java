// Stand-in for the analytics SDK's event (see AnalyticsTracker): a name and whether it is a session event.
package com.talmetec;

public class AnalyticsEvent {
    public final String name;
    public final boolean sessionEvent;

    public AnalyticsEvent(String name, boolean sessionEvent) {
        this.name = name;
        this.sessionEvent = sessionEvent;
    }
}
