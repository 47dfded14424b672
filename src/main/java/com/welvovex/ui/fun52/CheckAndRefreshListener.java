/*
 * On click, opens the lobby's enter-table dialog only if checkBalance() returns true; a false
 * result makes the click a no-op.
 */
package com.welvovex.ui.fun52;

import android.view.View;

final class CheckAndRefreshListener implements View.OnClickListener {
	private Lobby52Fun lobby;

	CheckAndRefreshListener(Lobby52Fun fun) {
		this.lobby = fun;
	}

	@Override
	public final void onClick(View view) {
		if (this.lobby.checkBalance()) {
			this.lobby.showEnterTableDialog();
		}
	}
}
