/*
 * Sends the lock typed in the first field of DialogAdvancePassword once it is exactly six
 * characters long; any other length only shows a toast.
 */
package com.brilalia.ui.dialogs;

import android.view.View;

import com.brilalia.handler.GameClient;
import com.brilalia.util.BaseClickListener;

import org.json.JSONException;
import org.json.JSONObject;

final class PasswordSubmitListener extends BaseClickListener
{
	private DialogAdvancePassword dialog;
	
	PasswordSubmitListener(DialogAdvancePassword dialog)
	{
        super();
		this.dialog = dialog;
	}

	@Override
	public final void handleClick(final View v) {
		String pass = dialog.passwordEdit1.getText().toString();
		if(pass.length() != 6)
			dialog.showToast("Khóa phải có 6 số");
		else
		{
			JSONObject cm = new JSONObject();
			try {
				cm.put("evt", "12");
				// The request carries evt "12", T 7 and the lock as P. If building the JSON fails,
				// the error is printed and nothing is sent.
				cm.put("T", 7);
				cm.put("P", pass);
				GameClient.getInstance().sendServiceRequest(cm.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
