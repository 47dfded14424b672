/*
 * Checks the two PIN inputs of PasswordLockFragment and, if they agree, sends the PIN to the
 * server as a JSON service request through GameClient.
 */
package com.brilalia.facts.personalInfo;

import android.view.View;

import com.brilalia.handler.GameClient;
import com.brilalia.util.BaseClickListener;

import org.json.JSONException;
import org.json.JSONObject;

final class PinConfirmClickListener extends BaseClickListener {
	private PasswordLockFragment screen;

	PinConfirmClickListener(PasswordLockFragment pwdlock) {
		this.screen = pwdlock;
	}

	@Override
	public final void handleClick(View view) {
		String pin = this.screen.lockInput2.getText().toString();
		String pinRepeat = this.screen.lockInput3.getText().toString();
		// Exactly 6 characters are required, the repeat is then compared ignoring case, and only a
		// passing pair builds the request.
		if (pin.length() != 6) {
			screen.showMessage("Khóa phải có 6 số");
		} else if (!pin.equalsIgnoreCase(pinRepeat)) {
			screen.showMessage("Khóa lặp lại không đúng");
		} else {
			JSONObject request = new JSONObject();
			try {
				// evt goes as the string "12", T as the number 1 and the PIN as P; a JSONException
				// from put is only printed, and nothing is sent.
				request.put("evt", "12");
				request.put("T", 1);
				request.put("P", pin);
				GameClient.getInstance().sendServiceRequest(request.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return;
		}
	}
}
