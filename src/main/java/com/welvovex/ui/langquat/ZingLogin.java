/*
 * onCreate prepares ids and settings, then starts a chain of HTTP requests, each handed a callback
 * object that takes this activity. The package-private steps below issue the later requests, and
 * openLogin or onLoadFailed end the screen. Static fields on LQ, GameManager and BaseGameActivity
 * carry the values that later screens read.
 */
package com.welvovex.ui.langquat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import com.net.http.client.HttpClient2;
import com.welvovex.ui.fun52.Login52Fun;
import com.zenvevan.GameManager;
import com.zenvevan.GameParams;
import com.zenvevan.LQ;
import com.brilalia.util.SoundPlayer;

import org.json.JSONObject;

import java.util.UUID;

import danhbaitienlen.choibai3c.bigkool2015.R;

/**
 * Launcher: sets up the device and settings values, downloads the IAP list and the brand's
 * config (with its update prompt), registers the device when the config asks, loads the stored
 * credentials and then opens the login screen. Started again with "shutdown" to close the app.
 */
public class ZingLogin extends BaseGameActivity {
    /** Game ids of the home screen's game grid. */
    private static final int[] HOME_GAMES = {8005, 8006, 8013, 8004, 8002, 8003, 8010, 8012, 8007,
            8008, 9006, 1003, 1004};

    /**
     * A plain main-thread Handler with no callback, returned by getHandler().
     */
    private final Handler handler = new Handler();

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A start with the shutdown extra finishes at once, before any layout or request.
        if (getIntent().getBooleanExtra("shutdown", false)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_zing_login);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The id is generated once per install and reused from then on, and the session token is
        // derived from it.
        if (!preferences.contains("device_id")) {
            preferences.edit().putString("device_id", UUID.randomUUID().toString()).commit();
        }
        LQ.deviceId = preferences.getString("device_id", "");
        LQ.sessionToken = "lq." + LQ.deviceId;
        GameManager.chatHeadName = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getSimOperator();
        GameManager.serverPort = LQ.getTimeoutMillis();
        // Filled only when empty, so running onCreate again in the same process doesn't add the
        // games twice.
        if (LQ.pendingMessages.isEmpty()) {
            for (int gameId : HOME_GAMES) {
                LQ.pendingMessages.add(gameId);
            }
        }
        // Unset preferences default to on for sound, invitations and vibration.
        SoundPlayer.setSoundEnabled(preferences.getBoolean("refSoundOn", true));
        acceptInvites = preferences.getBoolean("nhanloimoi", true);
        vibrateEnabled = preferences.getBoolean("vibrate", true);
        GameParams.requestParams();
        // The first request of the chain; IapItemsCallback handles its answer.
        new HttpClient2().get(LQ.getConfigLinksUrl(), new IapItemsCallback(this));
    }

    /**
     * The version answer is in; the brand's config comes next.
     */
    final void handleVersionResponse(JSONObject version) {
        // Requests LQ.getConfigUrl(), and ConfigCallback handles the answer.
        new HttpClient2().get(LQ.getConfigUrl(), new ConfigCallback(this));
    }

    final void registerDevice() {
        // The device registration request; DistributionIdCallback handles its answer.
        new HttpClient2().get(LQ.getUrlWithDeviceId(), new DistributionIdCallback(this));
    }

    final void goToGame(int distributionId) {
        fetchSettings();
    }

    /**
     * Loads the credentials stored for this install from the config's settings address.
     */
    final void fetchSettings() {
        // LQ.homeUrl is read when this runs, so it must already hold the config's settings
        // address.
        new HttpClient2().get(LQ.homeUrl, new CredentialsCallback(this));
    }

    final void openLogin() {
        // finish() after opening the login screen removes this launcher from the back stack.
        openActivity(Login52Fun.class);
        finish();
    }

    final void openUpdateTarget(String url) {
        // Hands the update address to whichever app handles ACTION_VIEW for it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    final void onLoadFailed() {
        finish();
    }
}
