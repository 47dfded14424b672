/*
 * A click only starts the SDK's login flow; nothing goes to the game server from this listener.
 */
package com.welvovex.ui.fun52;

import android.view.View;

import com.facebook.login.LoginManager;

import java.util.Arrays;

/**
 * Starts the Facebook sign-in; the result comes back to FacebookLoginCallback through the
 * activity's facebookCallbackManager.
 */
final class FacebookLoginClickListener implements View.OnClickListener {
    private Login52Fun activity;

    FacebookLoginClickListener(Login52Fun login52Fun) {
        this.activity = login52Fun;
    }

    @Override
    public final void onClick(View view) {
        // Only the public_profile and user_friends read permissions are requested, and the
        // activity is passed so the SDK can start its login screen from it.
        LoginManager.getInstance().logInWithReadPermissions(this.activity, Arrays.asList("public_profile", "user_friends"));
    }
}
