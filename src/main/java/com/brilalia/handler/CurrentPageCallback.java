/*
 * HTTP callback that parses the response body as an integer into the shared
 * GameManager.currentPage, then resets the current activity if it implements Resettable. Failures
 * do nothing.
 */
package com.brilalia.handler;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.listener.Resettable;
import com.zenvevan.GameManager;
import com.net.http.client.ResponseCallback;

final class CurrentPageCallback extends ResponseCallback {

	CurrentPageCallback(RefreshPlayerTask task) {
	}

	@Override
	public final void onFailure() {

	}

	@Override
	public final void onSuccess(byte[] bytes) {
		String response = new String(bytes);
		GameManager.currentPage = Integer.parseInt(response);

		// A page of 0 is stored as 1. A non-numeric body makes parseInt throw out of onSuccess
		// before the reset runs.
		if (GameManager.currentPage == 0) {
			GameManager.currentPage = 1;
		}

		BaseGameActivity baseGameActivity = BaseGameActivity.getInstance();

		if (BaseGameActivity.getInstance() instanceof Resettable) {
			((Resettable) baseGameActivity).reset();
		}
	}

}
