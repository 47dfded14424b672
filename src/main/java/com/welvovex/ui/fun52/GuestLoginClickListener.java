/*
 * Logs in as a guest. It sets username "3", a fixed avatar image address as the status text and
 * the shared LQ.sessionToken as the server key, then starts the default connection.
 */
package com.welvovex.ui.fun52;

import android.view.View;

import com.zenvevan.GameManager;
import com.zenvevan.LQ;

final class GuestLoginClickListener
implements View.OnClickListener {
    private Login52Fun activity;

    GuestLoginClickListener(Login52Fun login52Fun) {
        this.activity = login52Fun;
    }

    @Override
    public final void onClick(View view) {
        GameManager.getInstance().setUsername(String.valueOf(3));
        GameManager.getInstance().statusText = "http://services.example//mservices/avatars/" + 1 + ".png";
        GameManager.serverKey = LQ.sessionToken;
        activity.connectDefault();
    }
}
