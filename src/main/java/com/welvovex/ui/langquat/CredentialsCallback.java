package com.welvovex.ui.langquat;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.e.a.a.g;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class CredentialsCallback extends g {
    private ZingLogin login;

    CredentialsCallback(ZingLogin login) {
        this.login = login;
    }

    @Override
    public final void a() {
        this.login.hideProgress();
    }

    @Override
    public final void a(byte[] content) {
        this.login.hideProgress();
        String credentials = new String(content);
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
    public final void b() {
        super.b();
        this.login.openLogin();
    }

    @Override
    public final void c() {
        this.login.showProgress(this.login.getString(R.string.c3_loaddata));
        super.c();
    }
}
