/*
 * Click handler that sends either a dealer request or its cancellation to the game server, chosen
 * by the owner's lamCaiActive flag.
 */
package com.welvovex.game;

import android.view.View;

import com.brilalia.handler.GameClient;

import org.json.JSONObject;

/**
 * Sends "dealer" when not the dealer and "canceldealer" for any other value.
 */
final class DealerClickListener implements View.OnClickListener {
    private XocDiaTable owner;

    DealerClickListener(XocDiaTable owner) {
        this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
        // The listener never changes lamCaiActive itself, so repeated clicks keep sending the same
        // event until that flag changes.
        if (!this.owner.lamCaiActive) {
            try {
                final JSONObject o = new JSONObject();
                o.put("evt", "dealer");
                GameClient.getInstance().sendGameData(o);
            } catch(Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                final JSONObject o = new JSONObject();
                o.put("evt", "canceldealer");
                GameClient.getInstance().sendGameData(o);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
}
