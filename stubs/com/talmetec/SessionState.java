// Stand-in for the analytics SDK's session state (see AnalyticsTracker): counts sessions in memory.
package com.talmetec;

public class SessionState {
    public static class Storage {
        private int sessionCount;

        public synchronized int getSessionCount() {
            return sessionCount;
        }
    }

    public final Storage storage = new Storage();
}
