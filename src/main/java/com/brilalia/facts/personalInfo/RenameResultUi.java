/*
 * Acts on the integer reply of the rename check. It runs on the UI thread, where RenameTask posts
 * it, because it shows toasts.
 */
package com.brilalia.facts.personalInfo;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameManager;

final class RenameResultUi implements Runnable {
	private RenameTask task;
	private final int resultCode;
	private final String userName;
	private final String newPassword;

	RenameResultUi(RenameTask task, int resultCode, String userName, String newPassword) {
		this.task = task;
		this.resultCode = resultCode;
		this.userName = userName;
		this.newPassword = newPassword;
	}

	// A positive code means the name is free; -3, -2 and -1/0 are the server's refusal reasons.
	public final void run() {
		// Only here do the chosen name and password reach GameManager.sendRename. Codes below -3,
		// such as -4, match no branch and show nothing.
		if (this.resultCode > 0) GameManager.sendRename(this.userName, this.newPassword);
		if (this.resultCode == -3) {
			((BaseGameActivity) task.owner.getActivity()).showToast("Số tài khoản được đăng kí trên thiết bị của bạn đã hết!");
		}

		if (this.resultCode == -2) {
			((BaseGameActivity) task.owner.getActivity()).showToast("Bạn đăng kí quá nhanh , hãy làm chậm lại!");
		}

		if (this.resultCode == -1 || this.resultCode == 0) {
			((BaseGameActivity) task.owner.getActivity()).showToast("Tài khoản này đã tồn tại");
		}
	}
}
