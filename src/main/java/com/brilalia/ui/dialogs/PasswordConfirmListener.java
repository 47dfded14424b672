/*
 * Sets a new lock from DialogAdvancePassword. The second field must hold exactly six characters
 * and the third must repeat it, ignoring case; otherwise a toast is shown and nothing is sent.
 */
package com.brilalia.ui.dialogs;

import android.view.View;

import com.brilalia.handler.GameClient;
import com.brilalia.util.BaseClickListener;

import org.json.JSONException;
import org.json.JSONObject;

final class PasswordConfirmListener extends BaseClickListener
{
	private DialogAdvancePassword dialog;
	
	PasswordConfirmListener(DialogAdvancePassword dialog)
	{
        super();
		this.dialog = dialog;
	}

	@Override
	public final void handleClick(final View v) {
		String pass2 = dialog.passwordEdit2.getText().toString();
		String pass3 = dialog.passwordEdit3.getText().toString();
		if(pass2.length() != 6)
			dialog.showToast("Khóa phải có 6 số");
		else
			if(!pass2.equalsIgnoreCase(pass3))
				dialog.showToast("Khóa lặp lại không đúng");
			else
			{
				JSONObject cm = new JSONObject();
				try {
					cm.put("evt", "12");
					// The request carries evt "12", T 1 and the new lock as P. The first field is
					// not read here.
					cm.put("T", 1);
					cm.put("P", pass2);
					GameClient.getInstance().sendServiceRequest(cm.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
	}

}
