/*
 * Handles the change-lock button by reading the current lock, the new lock and its repeat from the
 * password lock fragment's three inputs. It checks them and then sends a change request to the
 * game server as JSON; any failed check shows a toast and sends nothing.
 */
package com.brilalia.facts.personalInfo;

import android.view.View;

import com.brilalia.handler.GameClient;
import com.brilalia.util.BaseClickListener;

import org.json.JSONException;
import org.json.JSONObject;

final class ChangeLockClickListener extends BaseClickListener {
	
	private PasswordLockFragment fragment;
	
	ChangeLockClickListener(PasswordLockFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleClick(View v) {
		String oldPass = this.fragment.
				lockInput1.getText().toString();			
		String newPass = this.fragment.
				lockInput2.getText().toString();			
		String reNewPass =this.fragment.
				lockInput3.getText().toString();
		// Only the length of six characters is checked here, not that the characters are digits.
		if (oldPass.length() != 6) {
			PasswordLockFragment.showMessage("Khóa phải có 6 số");
		} else if (newPass.length() != 6) {
			PasswordLockFragment.showMessage("Khóa phải có 6 số");
		} else if (!newPass.equalsIgnoreCase(reNewPass)) {
			PasswordLockFragment.showMessage("Khóa lặp lại không đúng");
		} else {
			JSONObject data = new JSONObject();
			try {
				// The request carries evt "12" with T 4, the current lock in P and the new lock in
				// NP; a JSON error is only printed and nothing is sent.
				data.put("evt", "12");
				data.put("T", 4);
				data.put("P", oldPass);
				data.put("NP", newPass);
				GameClient.getInstance().sendServiceRequest(data.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
