/*
 * Sends a quick chat request off the UI thread. It builds a JSON object such as
 * {"evt":"ivp","T":0,"AG":3} for index 3 and passes its string to GameClient. A JSONException is
 * only printed.
 */
package com.zenvevan;

import com.brilalia.handler.GameClient;

import org.json.JSONException;
import org.json.JSONObject;

final class QuickChatRunnable implements Runnable {
    private final int index;

    QuickChatRunnable(QuickChatClickListener menuclicklistener, int index) {
        this.index = index;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject();
            json = new JSONObject();
            json.put("evt", "ivp");
            json.put("T", 0);
            json.put("AG", index);
            GameClient.getInstance().sendServiceRequest(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
