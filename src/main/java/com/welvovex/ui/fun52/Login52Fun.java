/*
 * Holds a Handler whose messages go to LoginHandler and hands it out through getHandler().
 * onCreate prefills the form, wires one listener per button and registers the Facebook callback.
 * loginWithToken is how the Facebook path joins the shared connectDefault().
 */
package com.welvovex.ui.fun52;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

/**
 * Login form of the fun52 brand: user name and password (prefilled from the last login), guest,
 * Facebook and registration. Every way ends in connectDefault(); the server's user data then
 * opens the home screen (NavigateHomeTask).
 */
public class Login52Fun extends BaseGameActivity {
    /**
     * Created together with the activity on the main thread, so messages sent through getHandler()
     * run there and go to LoginHandler.
     */
    private Handler handler = new Handler(new LoginHandler(this, this));

    @Override
    public final Handler getHandler() {
        return this.handler;
    }

    /**
     * Facebook users log in with the user name "1" and the Facebook token as key.
     */
    static void loginWithToken(Login52Fun login, AccessToken token) {
        // The fixed name "1" and id 1 mark a Facebook login, and the token string becomes
        // GameManager.serverKey; all three are set before connectDefault() is called.
        GameManager.getInstance().setUsername("1");
        GameManager.getInstance().setUserId(1);
        GameManager.serverKey = token.getToken();
        login.connectDefault();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_52fun);
        // The last user name and password (saved by attemptLogin or the start's credentials);
        // "1" and "3" are the Facebook and guest markers, not names the user typed.
        SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(this);
        String username = pre.getString("username", "");
        if (!username.equals("1") && !username.equals("3")) {
            ((TextView) findViewById(R.id.loginname)).setText(username);
            ((TextView) findViewById(R.id.loginpass)).setText(pre.getString("password", ""));
        }
        findViewById(R.id.btn_login).setOnClickListener(new LoginClickListener(this));
        findViewById(R.id.btn_guest).setOnClickListener(new GuestLoginClickListener(this));
        findViewById(R.id.btn_register).setOnClickListener(new RegisterClickListener(this));
        // The callback manager is created and registered before the Facebook button gets its
        // listener, so a click always finds the callback in place.
        facebookCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookLoginCallback(this));
        findViewById(R.id.btn_facebook).setOnClickListener(new FacebookLoginClickListener(this));
    }
}
