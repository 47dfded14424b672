/*
 * Handles the lock page's second button. It checks that the current lock in the first input has
 * six characters, then sends a request with evt "12", T 7 and the lock in P. A wrong length only
 * shows a toast.
 */
package com.brilalia.facts.personalInfo;

import android.view.View;

import com.brilalia.handler.GameClient;
import com.brilalia.util.BaseClickListener;

import org.json.JSONException;
import org.json.JSONObject;

final class UnlockClickListener extends BaseClickListener {

	private PasswordLockFragment fragment;
	
	UnlockClickListener(PasswordLockFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleClick(View v) {
		String oldPass =this.fragment.
				lockInput1.getText().toString();
		// Only the length is checked; whether the characters are digits is not verified here.
		if (oldPass.length() != 6) {
			PasswordLockFragment.showMessage("Khóa phải có 6 số");
		} else {
			JSONObject data = new JSONObject();
			try {
				data.put("evt", "12");
				data.put("T", 7);
				data.put("P", oldPass);
				GameClient.getInstance().sendServiceRequest(data.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
}
