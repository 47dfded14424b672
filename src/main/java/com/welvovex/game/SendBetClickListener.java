/*
 * Sends all entries of the owner's placedBets as one "bet" event, without checking coins or
 * drawing chips.
 */
package com.welvovex.game;

import android.view.View;

import com.brilalia.handler.GameClient;

import java.util.Set;

import org.json.JSONObject;

final class SendBetClickListener implements View.OnClickListener {
    private XocDiaTable owner;

    SendBetClickListener(XocDiaTable owner) {
        this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
        System.out.println("k vao day a");
		String listBet = "";
		String listType = "";
        // Keys go to N and values to M in a single pass, each followed by ";"; an empty map sends
        // two empty strings.
        for(final String key : (Set<String>) this.owner.placedBets.keySet()){
			listType += key + ";";
            listBet += (String) this.owner.placedBets.get(key) + ";";
        }
        try {
            final JSONObject o = new JSONObject();
            o.put("evt", "bet");
            o.put("M", listBet);
            o.put("N", listType);
            GameClient.getInstance().sendGameData(o);
		} catch(Exception e) {
			e.printStackTrace();
		}
    }
}
