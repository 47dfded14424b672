/*
 * Shows a server text to the user. It dismisses the waiting dialog, takes "Cmd" or else "data",
 * and formats it with MoneyFormat. It shows the text as a dialog or a toast depending on the
 * screen, closes the current dialog, then finishes or stops progress on certain screens.
 */
package com.brilalia.handler;

import com.welvovex.ui.dautruong.SpecialFragmentActivity;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.facts.bank.Banking;
import com.brilalia.ui.dialogs.DialogAdvancePassword;
import com.brilalia.ui.dialogs.InviteFBDialog;
import com.brilalia.ui.dialogs.RenameDialog;
import com.brilalia.util.MoneyFormat;

import org.json.JSONException;
import org.json.JSONObject;

final class HandleDataMessageTask implements Runnable {

	HandleDataMessageTask(JSONObject json) {
		this.json = json;
	}

	final JSONObject json;

	@Override
	public final void run() {
		BaseGameActivity.getInstance().dismissWaitingDialog();

		// "Cmd" wins when both keys exist. With neither key, or on a JSON error, data stays empty
		// and nothing is shown beyond the dismissed waiting dialog.
		String data = "";
		try {
			if (json.has("Cmd")) {
				data = json.getString("Cmd");
			} else if (json.has("data")) {
				data = json.getString("data");
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (data.length() > 0) {
			data = MoneyFormat.format(data);

			BaseGameActivity baseGameActivity = BaseGameActivity.getInstance();

			// Only SpecialFragmentActivity and InviteFBDialog screens get a dialog; every other
			// screen gets a toast.
			if (baseGameActivity instanceof SpecialFragmentActivity
					|| baseGameActivity instanceof InviteFBDialog) {
				baseGameActivity.createDialog(data);
			}else{
				baseGameActivity.showToast(data);
			}

			baseGameActivity.dismissCurrentDialog();

			// DialogAdvancePassword and RenameDialog screens are closed once the message has been
			// shown.
			if (baseGameActivity instanceof DialogAdvancePassword) {
				baseGameActivity.finish();
			}

			if (baseGameActivity instanceof RenameDialog) {
				baseGameActivity.finish();
			}

			if (baseGameActivity != null
					&& baseGameActivity instanceof Banking) {
				((Banking) baseGameActivity).dismissProgress();
			}
		}
	}

}
