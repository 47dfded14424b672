/*
 * Moves the user on from the current screen. Login and register screens open HomeOption52Fun,
 * while any other screen opens Lobby52Fun. The waiting dialog is dismissed at the end on every
 * path.
 */
package com.brilalia.handler;

import com.welvovex.ui.fun52.HomeOption52Fun;
import com.welvovex.ui.fun52.Lobby52Fun;
import com.welvovex.ui.fun52.Login52Fun;
import com.welvovex.ui.fun52.RegisterActivity;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.net.http.client.HttpClient2;

final class NavigateHomeTask implements Runnable {

	@Override
	public final void run() {
		BaseGameActivity baseGameActivity = BaseGameActivity.getInstance();
		if (baseGameActivity instanceof Login52Fun) {
			baseGameActivity.openActivity(HomeOption52Fun.class);

		} else if (baseGameActivity instanceof RegisterActivity) {
			baseGameActivity.openActivity(HomeOption52Fun.class);
		} else {

			// A Lobby52Fun screen is finished before a fresh Lobby52Fun is opened, and it may
			// first start a config request.
			if (baseGameActivity instanceof Lobby52Fun) {
				System.out.println("getIpToLogin Again");
				// The request runs only when LQ.updateAvailable is set and LQ.lastError is
				// non-empty. That text serves as the URL, with "%username%" replaced by the
				// current username, and the response goes to LoginConfigCallback.
				if (LQ.updateAvailable
						&& LQ.lastError != null
						&& LQ.lastError.length() > 0) {
					String url = LQ.lastError.replace(
							"%username%", GameManager.getInstance()
									.getUsername());
					new HttpClient2().get(url, new LoginConfigCallback());
				}
				baseGameActivity.finish();
			}
			baseGameActivity.openActivity(Lobby52Fun.class);
		}
		BaseGameActivity.getInstance().dismissWaitingDialog();
	}

}
