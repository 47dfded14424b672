/*
 * Click handler for the any-call toggle. It sends autoAnyCall when the any-call flag is off and
 * un_autoAnyCall when it is on. It leaves the flag and background alone, so they change only when
 * ActionButtons' select or deselect methods run.
 */
package com.welvovex.game.betting;

import android.view.View;

import com.welvovex.game.XocDiaTable;
import com.brilalia.handler.GameClient;

import org.json.JSONException;
import org.json.JSONObject;

final class AutoAnyCallClick implements View.OnClickListener {
    private ActionButtons buttons;

    AutoAnyCallClick(ActionButtons buttons) {
	this.buttons = buttons;
    }

    @Override
    public final void onClick(View v) {
	// Because the flag is not flipped here, tapping twice before it changes sends the same event
	// twice.
	if (!this.buttons.autoAnyCallOn) {
	    XocDiaTable mySeat = this.buttons.panel.controller.mySeat;
	    JSONObject data = new JSONObject();
	    try {
		data.put("evt", "autoAnyCall");
	    } catch (JSONException jsonexception) {
		jsonexception.printStackTrace();
	    }
	    GameClient.getInstance().sendGameData(data);
	} else {
	    XocDiaTable mySeat = this.buttons.panel.controller.mySeat;
	    JSONObject data = new JSONObject();
	    try {
		data.put("evt", "un_autoAnyCall");
	    } catch (JSONException jsonexception) {
		jsonexception.printStackTrace();
	    }
	    GameClient.getInstance().sendGameData(data);
	}
    }
}
