// Stand-in for the Facebook SDK (sign-in, graph requests, game requests, app events): no Facebook is
// reached. FacebookSdk only keeps the application id it is given.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static String applicationId;

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
    }

    public static void setApplicationId(String id) {
        applicationId = id;
    }
}
