/*
 * Broadcast receiver that tracks connectivity through the host's hasPendingRequest flag: going
 * offline sets the flag and shows the lost-connection notice, and the next online broadcast clears
 * it and shows the restored notice.
 */
package com.welvovex.ui.langquat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvevan.GameManager;

public final class NetworkReceiver extends BroadcastReceiver {
	private BaseGameActivity host;
	public NetworkReceiver(BaseGameActivity host) {
		this.host = host;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		boolean isOnline = BaseGameActivity.isNetworkAvailable(context);
		// Nothing happens unless a UI handler exists and the current activity is present and not
		// finishing.
		if(GameManager.getInstance().uiHandler != null && 
				GameManager.getCurrentActivity() != null && 
				!GameManager.getCurrentActivity().isFinishing()) {
			if (isOnline) {
				if(host.hasPendingRequest) {
					host.showConnectionRestored();
					host.hasPendingRequest = false;
				}
			} else {
				if(!host.hasPendingRequest) {
					host.hasPendingRequest = true;
				}
				// The lost notice is shown on every offline broadcast, not just the first.
				host.showLostConnection();
			}
		}
	}
}
