package com.brilalia.handler;

import com.welvovex.ui.fun52.Lobby52Fun;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.ui.dialogs.LoadingDialog;

/**
 * Runnable that puts a loading dialog on screen for the current activity. It does not keep the
 * client passed to its constructor.
 */
final class LobbyDialogRunner implements Runnable {
	LobbyDialogRunner(GameClient gameclient) {
	}

	@Override
	public void run() {
		// The lobby shows the dialog itself; elsewhere open one unless it is already showing
		if (BaseGameActivity
				.getInstance() instanceof Lobby52Fun) {
			BaseGameActivity.getInstance().showProcessingDialog();
		} else {
			// This check keeps a second dialog from stacking on one that is already visible.
			if (LoadingDialog.currentInstance == null
					|| !LoadingDialog.currentInstance.isShowing) {
				LoadingDialog dialog = new LoadingDialog(
						BaseGameActivity.getInstance());
				dialog.show();
			}
		}

	}
}
