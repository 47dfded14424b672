/*
 * Fetches a profile used as the secondary login config. It then always continues to attemptLogin
 * with the same index, whether the request failed or the reply could not be parsed.
 */
package com.welvovex.ui.langquat;

import com.net.http.client.ResponseCallback;
import com.zenvevan.LQ;
import com.zenvevan.LoginConfig;

import org.json.JSONException;
import org.json.JSONObject;

final class ProfileCallback extends ResponseCallback {
    private BaseGameActivity activity;
    private final int index;

    ProfileCallback(BaseGameActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onFailure() {
        this.activity.attemptLogin(this.index);
    }

    @Override
    public final void onSuccess(byte[] content) {
        String profile_content = new String(content);
        System.out.println(profile_content);
        try {
            LQ.secondaryConfig = new LoginConfig(new JSONObject(profile_content));
        } catch (JSONException e) {
            // Reset to null so that a config from an earlier reply is not reused; attemptLogin
            // then sees no secondary config.
            LQ.secondaryConfig = null;
            e.printStackTrace();
        } catch (Exception e2) {
            LQ.secondaryConfig = null;
            e2.printStackTrace();
        }
        this.activity.attemptLogin(this.index);
    }

    @Override
    public final void onFinish() {
        super.onFinish();
    }
}
