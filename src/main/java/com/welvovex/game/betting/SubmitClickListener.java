/*
 * Handles the slot 1 betting button: it sends a message with evt "bt" through GameClient, then
 * restores the default background, hides the controls and resets the slider. A JSONException is
 * only printed, and the message is sent anyway.
 */
package com.welvovex.game.betting;

import android.view.View;

import com.welvovex.game.XocDiaTable;
import com.brilalia.handler.GameClient;

import org.json.JSONException;
import org.json.JSONObject;

final class SubmitClickListener
implements View.OnClickListener {
    private BetPanel panel;

    SubmitClickListener(BetPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        XocDiaTable game = this.panel.table.controller.mySeat;
        JSONObject object = new JSONObject();
        try {
            object.put("evt", "bt");
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        GameClient.getInstance().sendGameData(object);
        this.panel.mainButton.setBackgroundResource(BetPanel.getButtonBackground());
        this.panel.hideAll();
        this.panel.betManager.reset();
    }
}
