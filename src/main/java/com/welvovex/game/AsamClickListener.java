/*
 * Click handler that sends the object {"evt": "asam", "sam": 2} through the shared GameClient. If
 * building the JSON fails, the partly filled object is still sent.
 */
package com.welvovex.game;

import android.view.View;

import com.brilalia.handler.GameClient;

import org.json.JSONException;
import org.json.JSONObject;

final class AsamClickListener implements View.OnClickListener
{
    AsamClickListener(final GameActivity gameActivity) {
    }
    
    @Override
    public final void onClick(final View view) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sam", 2);
            jsonObject.put("evt", "asam");
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        GameClient.getInstance().sendGameData(jsonObject);
    }
}
