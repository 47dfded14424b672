/*
 * Reads the nested JSON held as a string under data. An M other than -1 updates the table with M,
 * V and AG, while -1 shows the A text as a toast. Parse errors are printed and any other exception
 * is ignored.
 */
package com.brilalia.game.tala;

import org.json.JSONException;
import org.json.JSONObject;

final class DispatchGameEvent implements Runnable {
	/** The data. */
	private final JSONObject	data;

	/**
	 * Instantiates a new dispatch game event.
	 * 
	 * @param data
	 *            the data
	 */
	DispatchGameEvent(final JSONObject data) {
		super();
		this.data = data;
	}

	@Override
	public void run() {
		if (GameMessageRouter.getCurrentTable() == null) {
			return;
		}
		try {
			final JSONObject oData = new JSONObject(this.data.getString("data"));
			if (oData.getInt("M") != -1) {
				GameMessageRouter.getCurrentTable().changeTableProps(oData.getInt("M"), oData.getInt("V"),
						oData.getInt("AG"));
			} else {
				GameMessageRouter.getCurrentTable().showToast(oData.getString("A"));
			}
		} catch (final JSONException e) {
			e.printStackTrace();
		} catch (final Exception e) {

		}
	}
}
