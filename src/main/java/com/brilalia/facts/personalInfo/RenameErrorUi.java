/*
 * Shows a rename-failed toast on the UI thread; RenameTask posts it when the server reply cannot
 * be parsed as an integer.
 */
package com.brilalia.facts.personalInfo;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.LQ;
import com.zenvevan.GameType;

final class RenameErrorUi implements Runnable {
	private RenameTask task;

	RenameErrorUi(RenameTask task) {
		this.task = task;
	}

	public final void run() {
		if (LQ.serverType != GameType.langquat
				&& LQ.serverType == GameType.dautruong) {
		}
		((BaseGameActivity) task.owner.getActivity()).showToast("Có lỗi khi đổi tên, hãy thử lại");
	}
}
