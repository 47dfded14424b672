package com.brilalia.game.tala;

import android.app.Dialog;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import com.brilalia.handler.GameClient;
import com.brilalia.ui.dialogs.DialogClickListener;

/**
 * Closes the dialog and sends the auto discard request to the server.
 */
final class AutoDiscardClickListener extends DialogClickListener {

    /**
     * Instantiates a new auto discard click listener.
     * 
     * @param thisPlayerSeat
     *            the this player seat
     * @param tmpDialog
     *            the tmp dialog
     */
    AutoDiscardClickListener(final PlayerSeat2 thisPlayerSeat,
	    final Dialog tmpDialog) {
	super(tmpDialog);
    }

    @Override
    public void onClick(final View paramView) {
	// The dialog closes first; the request is sent even if building the JSON failed.
	dialog.dismiss();

	final JSONObject jData = new JSONObject();
	try {
	    jData.put("evt", "autod");
	} catch (JSONException e) {
	    e.printStackTrace();
	}
	GameClient.getInstance().sendGameData(jData);
    }
}
