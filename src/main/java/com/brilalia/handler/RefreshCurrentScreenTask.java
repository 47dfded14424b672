/*
 * Rebuilds bet controls for the current screen. A Lobby52Fun screen reopens its create-table view.
 * ChatBaseActivity and GameActivity screens rebuild the bet buttons of their own create-table
 * dialog, each for the opposite set of server types.
 */
package com.brilalia.handler;

import com.welvovex.game.CreateTableDialog;
import com.welvovex.game.GameActivity;
import com.welvovex.ui.fun52.Lobby52Fun;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.ChatBaseActivity;
import com.zenvevan.LQ;
import com.zenvevan.GameType;

final class RefreshCurrentScreenTask implements Runnable {

	@Override
	public final void run() {
		BaseGameActivity baseGameActivity = BaseGameActivity.getInstance();
		if (baseGameActivity instanceof Lobby52Fun) {
			baseGameActivity.openCreateTable();
		} else if (baseGameActivity instanceof ChatBaseActivity) {
			// Chat screens rebuild only when the server type is none of dautruong, c3, fun52 or
			// c3gold, and only when gameController is set.
			if (LQ.serverType != GameType.dautruong
					&& LQ.serverType != GameType.c3
					&& LQ.serverType != GameType.fun52
					&& LQ.serverType != GameType.c3gold) {
				CreateTableDialog gameController = ((ChatBaseActivity) baseGameActivity).gameController;
				if (gameController != null) {
					gameController.rebuildBetButtons();
				}
			}
		} else if (baseGameActivity instanceof GameActivity) {
			// Game screens rebuild only for exactly those four types, through the dautruong
			// package's CreateTableDialog, and skip a null dialog.
			if (LQ.serverType == GameType.dautruong
					|| LQ.serverType == GameType.c3
					|| LQ.serverType == GameType.fun52
					|| LQ.serverType == GameType.c3gold) {
				com.welvovex.ui.dautruong.CreateTableDialog dialog = ((GameActivity) baseGameActivity).dialog;
				if (dialog != null) {

					dialog.rebuildBetButtons();
				}
			}
		}

	}

}
