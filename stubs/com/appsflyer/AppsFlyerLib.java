// Stand-in for the AppsFlyer attribution SDK (a(...) is its obfuscated trackEvent): the event is only
// recorded here and in the log; nothing is sent.
package com.appsflyer;

import android.content.Context;

import com.common.logging.Logger;

import java.util.ArrayList;
import java.util.List;

public final class AppsFlyerLib {
    /** Every event tracked so far, as "name=value". */
    public static final List<String> events = new ArrayList<String>();

    private AppsFlyerLib() {
    }

    public static void a(Context context, String event, String value) {
        synchronized (events) {
            events.add(event + "=" + value);
        }
        Logger.log(3, "AppsFlyer", event + " " + value);
    }
}
