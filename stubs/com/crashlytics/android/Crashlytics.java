// Stand-in for the Crashlytics crash-reporting SDK (also called under its obfuscated name com.b.a.d):
// nothing is reported anywhere; the breadcrumbs and the user identity go to the log through Logger.
package com.crashlytics.android;

import com.common.logging.Logger;

public final class Crashlytics {
    private Crashlytics() {
    }

    public static void log(int priority, String tag, String msg) {
        Logger.log(priority, tag, msg);
    }

    public static void setUserIdentifier(String identifier) {
        Logger.log(3, "Crashlytics", "user id " + identifier);
    }

    public static void setUserName(String name) {
        Logger.log(3, "Crashlytics", "user name " + name);
    }
}
