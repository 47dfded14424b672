/*
 * Reads the typed username and password from the login screen and stores them in GameManager, with
 * user id 1 and the password as the shared server key. It then starts the default connection.
 */
package com.welvovex.ui.fun52;

import android.view.View;
import android.widget.TextView;

import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class LoginClickListener
implements View.OnClickListener {
    private Login52Fun activity;

    LoginClickListener(Login52Fun login52Fun) {
        this.activity = login52Fun;
    }

    @Override
    public final void onClick(View view) {
        // Both values are read at click time and are neither trimmed nor checked, so they may be
        // empty.
        String username = ((TextView)((Object)activity.findViewById(R.id.loginname))).getText().toString();
        String password = ((TextView)((Object)activity.findViewById(R.id.loginpass))).getText().toString();
        GameManager.getInstance().setUsername(username);
        GameManager.getInstance().setUserId(1);
        GameManager.serverKey = password;
        activity.connectDefault();
    }
}
