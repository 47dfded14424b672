/*
 * Validates the account form when OK is tapped and starts the matching action: a password change
 * through GameManager in password-change mode, or requestRename in rename mode. Checks run in
 * order and only the first failure is shown.
 */
package com.brilalia.facts.personalInfo;

import android.view.View;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class SubmitClickListener implements View.OnClickListener {
	private AccountInfoFragment fragment;

	SubmitClickListener(AccountInfoFragment accountInfo) {
		this.fragment = accountInfo;
	}

	public final void onClick(View view) {
		// A null field, meaning a box never typed into, shows c3_napthe_error2 before any length
		// check.
		if (AccountInfoFragment.isStandardVersion()) {
			if (this.fragment.newPassword != null && this.fragment.newPasswordRepeat != null
					&& this.fragment.newPasswordConfirm != null) {
				// Checks run in this order: both passwords at least 6 characters, old password
				// equal to GameManager.serverKey ignoring case, new different from old, new equal
				// to its confirmation. For example, old "secret1" with new "Secret1" fails the
				// third check because the comparison ignores case.
				if (this.fragment.newPassword.length() < 6 || this.fragment.newPasswordRepeat.length() < 6) {
					((BaseGameActivity) this.fragment.getActivity())
							.createDialog(this.fragment.getString(R.string.c3_reg_error4));
				} else if (!GameManager.serverKey.equalsIgnoreCase(this.fragment.newPassword)) {
					((BaseGameActivity) this.fragment.getActivity())
							.createDialog(this.fragment.getString(R.string.c3_acc_err1));
				} else if (this.fragment.newPassword.equalsIgnoreCase(this.fragment.newPasswordRepeat)) {
					((BaseGameActivity) this.fragment.getActivity())
							.createDialog(this.fragment.getString(R.string.c3_acc_err2));
				} else if (!this.fragment.newPasswordRepeat.equalsIgnoreCase(this.fragment.newPasswordConfirm)) {
					((BaseGameActivity) this.fragment.getActivity())
							.createDialog(this.fragment.getString(R.string.c3_acc_err3));
				} else {
					// Sends the old password first and the new one second.
					GameManager.sendChangePassword(this.fragment.newPassword, this.fragment.newPasswordRepeat);
				}
			} else {
				((BaseGameActivity) this.fragment.getActivity())
						.createDialog(this.fragment.getString(R.string.c3_napthe_error2));
			}
		} else if (this.fragment.newPassword != null && this.fragment.newPasswordRepeat != null
				&& this.fragment.userName != null) {
			// Rename mode ignores newPasswordConfirm. The name must pass isValidUsername, then the
			// password needs 6 characters and must match its repeat ignoring case.
			if (!AccountInfoFragment.isValidUsername(this.fragment.userName)) {
				((BaseGameActivity) this.fragment.getActivity())
						.createDialog(
								"Tài khoản phải có ít nhất 6 ký tự và không chứa ký tự đặc biệt! " + "Bạn hãy kiểm tra lại!");
			} else if (this.fragment.newPassword.length() < 6) {
				((BaseGameActivity) this.fragment.getActivity())
						.createDialog("Mật khẩu phải có ít nhất 6 ký tự. Bạn hãy kiểm tra lại!");
			} else if (!this.fragment.newPassword.equalsIgnoreCase(this.fragment.newPasswordRepeat)) {
				((BaseGameActivity) this.fragment.getActivity()).createDialog("Bạn cần nhập đúng mật khẩu!");
			} else {
				this.fragment.requestRename(this.fragment.userName, this.fragment.newPassword);
			}
		} else {
			((BaseGameActivity) this.fragment.getActivity())
					.createDialog(this.fragment.getString(R.string.c3_napthe_error2));
		}
	}
}
