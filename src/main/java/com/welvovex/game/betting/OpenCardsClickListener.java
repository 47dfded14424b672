/*
 * Handles the open-cards button that showFlipControls puts in slot 1: it only sends a JSON message
 * with evt "opcard" through the GameClient singleton and leaves the panel and its buttons
 * unchanged.
 */
package com.welvovex.game.betting;

import android.view.View;

import com.welvovex.game.XocDiaTable;
import com.brilalia.handler.GameClient;

import org.json.JSONException;
import org.json.JSONObject;

final class OpenCardsClickListener
implements View.OnClickListener {
    private BetPanel panel;

    OpenCardsClickListener(BetPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        XocDiaTable game = this.panel.table.controller.mySeat;
        JSONObject object = new JSONObject();
        try {
            object.put("evt", "opcard");
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        GameClient.getInstance().sendGameData(object);
    }
}
