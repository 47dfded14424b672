/*
 * Downloads stored login credentials while a waiting dialog is shown. When the body is a single
 * user;password pair, it saves them to default preferences. It then opens the login screen from
 * onFinish.
 */
package com.welvovex.ui.langquat;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.net.http.client.ResponseCallback;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class CredentialsCallback extends ResponseCallback {
    private ZingLogin login;

    CredentialsCallback(ZingLogin login) {
        this.login = login;
    }

    @Override
    public final void onFailure() {
        this.login.dismissWaitingDialog();
    }

    @Override
    public final void onSuccess(byte[] content) {
        this.login.dismissWaitingDialog();
        String credentials = new String(content);
        // Only a body that splits into exactly two parts is saved. "a;b;c" is ignored, and so is
        // "a;", because split drops the trailing empty part.
        if (credentials.contains(";")) {
            String[] strings = credentials.split(";");
            if (strings.length == 2) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.login);
                preferences.edit().putString("username", strings[0]).commit();
                preferences.edit().putString("password", strings[1]).commit();
            }
        }
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        // The login screen opens from here, independent of whether onSuccess saved anything.
        this.login.openLogin();
    }

    @Override
    public final void onStart() {
        // The waiting dialog is shown before the base onStart runs.
        this.login.showWaitingDialog(this.login.getString(R.string.c3_loaddata));
        super.onStart();
    }
}
