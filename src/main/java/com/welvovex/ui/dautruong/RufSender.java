/*
 * Click handler that reads the repass field of a ChangePasswordFragment and sends its text to the
 * game server as a JSON service request with evt "RUF".
 */
package com.welvovex.ui.dautruong;

import android.view.View;
import android.widget.EditText;

import com.brilalia.handler.GameClient;

import danhbaitienlen.choibai3c.bigkool2015.R;

import org.json.JSONObject;

final class RufSender implements View.OnClickListener {

	private ChangePasswordFragment owner;

	RufSender(ChangePasswordFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		String newPass = ((EditText) owner.rootLayout.findViewById(R.id.repass))
				.getText().toString();
		// Failures building or sending the request are only printed; the click then has no other
		// effect.
		try {
			JSONObject json = new JSONObject();
			json.put("evt", "RUF");
			json.put("U", newPass);
			GameClient.getInstance().sendServiceRequest(json.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
