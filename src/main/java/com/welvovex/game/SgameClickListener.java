/*
 * Click handler that sends {"evt": "sgame"} through the shared GameClient, with no other data.
 */
package com.welvovex.game;

import android.view.View;

import com.brilalia.handler.GameClient;

import org.json.JSONException;
import org.json.JSONObject;

final class SgameClickListener implements View.OnClickListener
{
    SgameClickListener(final GameActivity gameActivity) {
    }
    
    @Override
    public final void onClick(final View view) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("evt", "sgame");
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        GameClient.getInstance().sendGameData(jsonObject);
    }
}
