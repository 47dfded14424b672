/*
 * Validates the three fields of DialogAdvancePassword for a lock change and sends a service
 * request through GameClient. The current lock in the first field and the new lock in the second
 * must each be exactly six characters long. The third field must match the second, ignoring case.
 * Each failed check shows a toast and sends nothing.
 */
package com.brilalia.ui.dialogs;

import android.view.View;

import com.brilalia.handler.GameClient;
import com.brilalia.util.BaseClickListener;

import org.json.JSONException;
import org.json.JSONObject;

final class ChangePasswordClickListener extends BaseClickListener
{
	private DialogAdvancePassword dialog;

	ChangePasswordClickListener(DialogAdvancePassword dialog)
	{
		super();
		this.dialog = dialog;
	}

	@Override
	public final void handleClick(View view)
	{
		final String pass1 = dialog.passwordEdit1.getText().toString();
		final String pass2 = dialog.passwordEdit2.getText().toString();
		final String pass3 = dialog.passwordEdit3.getText().toString();
		if(pass1.length() != 6)
			dialog.showToast("Khóa phải có 6 số");
		else
			if(pass2.length() != 6)
				dialog.showToast("Khóa phải có 6 số");
			else
				if(!pass2.equalsIgnoreCase(pass3))
					dialog.showToast("Khóa lặp lại không đúng");
				else
				{
					JSONObject cm = new JSONObject();
					try {
						// The request carries evt "12", T 4, the current lock as P and the new
						// lock as NP.
						cm.put("evt", "12");
						cm.put("T", 4);
						cm.put("P", pass1);
						cm.put("NP", pass2);
						GameClient.getInstance().sendServiceRequest(cm.toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
	}
}
