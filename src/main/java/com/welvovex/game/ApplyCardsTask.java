/*
 * Applies a JSON payload to a seat. The "AGC" integer is set first, then the "Arr" card array is
 * handed to the activity's setCards for that seat.
 */
package com.welvovex.game;

import org.json.JSONException;
import org.json.JSONObject;

final class ApplyCardsTask implements Runnable {
    private TableEventHandler owner;
	private final JSONObject data;
	private final Seat player;

    ApplyCardsTask(final TableEventHandler owner, final Seat player, final JSONObject data) {
        this.owner = owner;
		this.player = player;
		this.data = data;
	}

	@Override
	public final void run() {
		try {
			this.player.setAgc(this.data.getInt("AGC"));
            // This runs only after setAgc succeeds, so if "Arr" is missing the AGC change stays
            // applied while the cards are not.
            this.owner.table.activity.setCards(this.player, this.data.getJSONArray("Arr"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
