/*
 * Starts an HTTP request for the page value, at LQ.getUserExpUrl() plus the user id, handled by
 * CurrentPageCallback. It then reacts to the JSON: "R" true opens RenameDialog, otherwise a
 * Resettable screen is reset. A HomeOption52Fun screen then goes to the "MT" game and is prompted
 * for Facebook linking.
 */
package com.brilalia.handler;

import com.welvovex.ui.fun52.HomeOption52Fun;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.listener.Resettable;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.brilalia.ui.dialogs.RenameDialog;
import com.net.http.client.HttpClient2;

import org.json.JSONObject;

final class RefreshPlayerTask implements Runnable {

	@Override
	public final void run() {
		// Every exception, such as a missing "R" or "MT", is swallowed, so the remaining steps are
		// skipped while the request already started keeps running.
		try {
			String url = LQ.getUserExpUrl()
					+ GameManager.getInstance().getUserId();
			new HttpClient2().get(url, new CurrentPageCallback(this));

			BaseGameActivity baseGameActivity = BaseGameActivity.getInstance();

			if (json.getBoolean("R")) {
				baseGameActivity.openActivity(RenameDialog.class);
			} else {
				if (BaseGameActivity.getInstance() instanceof Resettable) {
					((Resettable) baseGameActivity).reset();
				}
			}

			if (baseGameActivity instanceof HomeOption52Fun) {
				((HomeOption52Fun) baseGameActivity).goToGame(json
						.getInt("MT"));
				((HomeOption52Fun) baseGameActivity).promptFacebookLink();
			}
		} catch (Exception ex) {

		}
	}

	RefreshPlayerTask(final JSONObject javaobject) {
		this.json = javaobject;
	}

	final JSONObject json;

}
