/*
 * Runs on the UI thread when the login reply reports failure. It dismisses any loading dialog,
 * picks a message from the code in field b, shows it through the current activity's DialogFactory
 * and then disconnects the client. Codes -1, -2 and -4 use string resources; any other code shows
 * the server text from field c and is logged.
 */
package com.brilalia.handler;

import com.c.a.c.a.M;
import com.brilalia.listener.DialogFactory;
import com.zenvevan.GameManager;
import com.brilalia.ui.dialogs.LoadingDialog;

final class LoginResultTask implements Runnable {
	final private M packet;
	private PacketHandler handler;

	LoginResultTask(PacketHandler handler, final M packet) {
		this.handler = handler;
		this.packet = packet;
	}

	@Override
	public final void run() {
		if (LoadingDialog.currentInstance != null)
			LoadingDialog.currentInstance.dismiss();
		String message = "";
		if (this.packet.b == -1) {
			message = GameManager
					.getCurrentActivity()
					.getResources()
					.getString(
							danhbaitienlen.choibai3c.bigkool2015.R.string.login_error1);

		} else if (this.packet.b == -2) {
			message = GameManager
					.getCurrentActivity()
					.getResources()
					.getString(
							danhbaitienlen.choibai3c.bigkool2015.R.string.login_error2);

		} else if (this.packet.b == -4) {
			message = GameManager
					.getCurrentActivity()
					.getResources()
					.getString(
							danhbaitienlen.choibai3c.bigkool2015.R.string.login_error4);

		} else {
			message = packet.c;

			com.crashlytics.android.Crashlytics.log(3, "PacketHandler", "Handle Login:login failed:"
					+ this.packet);
		}

		DialogFactory factory = GameManager
				.getCurrentActivity();
		if (factory instanceof DialogFactory) {
			System.out.println("showInfoDialog");
			factory.createDialog(message);
		}
		// PacketHandler has already cleared connecting, so once the connection reports not
		// connected the watchdog leaves its loop.
		this.handler.client.disconnect();

	}
}
