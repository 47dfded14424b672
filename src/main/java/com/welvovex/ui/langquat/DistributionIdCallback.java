/*
 * Reads a distribution id from the server, saves it under stored_distribution_id and hands it to
 * goToGame. On a network failure, or a reply without an integer id, startup continues with
 * fetchSettings instead.
 */
package com.welvovex.ui.langquat;

import android.preference.PreferenceManager;

import com.net.http.client.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class DistributionIdCallback extends ResponseCallback {
    private ZingLogin login;

    DistributionIdCallback(ZingLogin login) {
        this.login = login;
    }

    @Override
    public final void onFailure() {
        this.login.dismissWaitingDialog();
        this.login.fetchSettings();
    }

    @Override
    public final void onSuccess(byte[] content) {
        this.login.dismissWaitingDialog();
        try {
            JSONObject jsonObject = new JSONObject(new String(content));
            int distributionId = jsonObject.getInt("id");
            // Saved with commit, which writes synchronously, before goToGame is called with the
            // same value.
            PreferenceManager.getDefaultSharedPreferences(BaseGameActivity.getInstance()).edit().putInt("stored_distribution_id", distributionId).commit();
            this.login.goToGame(distributionId);
        } catch (JSONException e) {
            this.login.fetchSettings();
            e.printStackTrace();
        }
    }
}
