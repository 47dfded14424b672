/*
 * On click, opens the lobby's game-table dialog only when the lobby's checkBalance() returns true;
 * otherwise the click does nothing.
 */
package com.welvovex.ui.fun52;

import android.view.View;

final class CheckAndOpenListener implements View.OnClickListener {
	private Lobby52Fun lobby;

	CheckAndOpenListener(Lobby52Fun fun) {
		this.lobby = fun;
	}

	@Override
	public final void onClick(View view) {
		if (this.lobby.checkBalance()) {
			this.lobby.showGameTableDialog();
		}
	}
}
