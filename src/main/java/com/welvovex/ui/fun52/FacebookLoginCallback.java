/*
 * Receives the Facebook SDK login result for Login52Fun. A cancel shows a toast, and an error is
 * only printed to standard output. Success passes the access token to Login52Fun.loginWithToken,
 * which continues the login.
 */
package com.welvovex.ui.fun52;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

final class FacebookLoginCallback
implements FacebookCallback {
    private Login52Fun activity;

    FacebookLoginCallback(Login52Fun login52Fun) {
        this.activity = login52Fun;
    }

    @Override
    public final void onCancel() {
        this.activity.showToast("FB cancel login");
    }

    @Override
    public final void onError(FacebookException facebookException) {
        System.out.println("ERRORRRRRRR");
        System.out.println(facebookException.getMessage());
    }

    @Override
    public final void onSuccess(Object object) {
        // The raw FacebookCallback type delivers Object, so the result is cast to LoginResult.
        LoginResult loginResult = (LoginResult)object;
        System.out.println("OKKKKKKKK");
        Login52Fun.loginWithToken(this.activity, loginResult.getAccessToken());
    }
}
