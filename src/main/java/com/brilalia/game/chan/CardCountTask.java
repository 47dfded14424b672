/*
 * Passes the card index "CI" to onPass of the seat whose name is in "NN".
 */
package com.brilalia.game.chan;

import org.json.JSONException;
import org.json.JSONObject;

final class CardCountTask implements Runnable {
	private final JSONObject jKCC;

	CardCountTask(final JSONObject in) {
		this.jKCC = in;
	}

	@Override
	public final void run() {
		try {

			int index = this.jKCC.getInt("CI");
			// The values of "T" and "N" are discarded, but if either key is missing the read still
			// throws and onPass is skipped.
			this.jKCC.getInt("T");
			this.jKCC.getString("N");
			String name = this.jKCC.getString("NN");
			ChanDispatcher.currentTable().findPlayer(name).onPass(index);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
