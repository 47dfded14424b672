/*
 * When Enter or Search is released in repassField, validates the rename form, shows a dialog for
 * each failed check, then hides the soft keyboard.
 */
package com.brilalia.facts.personalInfo;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.welvovex.ui.langquat.BaseGameActivity;

final class EnterKeyListener implements View.OnKeyListener {
	private AccountInfoFragment fragment;

	EnterKeyListener(AccountInfoFragment accountInfo) {
		this.fragment = accountInfo;
	}

	public final boolean onKey(View view, int keyCode, KeyEvent event) {
		if (event != null) {
			// Only key-up is handled, so one press runs the checks once. Returning false here and
			// at the end leaves the event unconsumed.
			if (event.getAction() != KeyEvent.ACTION_UP) {
				return false;
			} else {
				if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) {
					// The three checks are independent, so several dialogs can open for one press,
					// and none of them submits the form. A null userName fails through the caught
					// exception in isValidUsername.
					if (!AccountInfoFragment.isValidUsername(this.fragment.userName)) {
						((BaseGameActivity) this.fragment.getActivity())
								.createDialog(
										"Tài khoản phải có ít nhất 6 ký tự và không chứa ký tự đặc biệt!" + "Bạn hãy kiểm tra lại!");
					}

					if (this.fragment.newPassword == null || this.fragment.newPassword.length() < 6) {
						((BaseGameActivity) this.fragment.getActivity())
								.createDialog("Mật khẩu phải có ít nhất 6 ký tự. Bạn hãy kiểm tra lại!");
					}

					if (this.fragment.newPassword != null
							&& !this.fragment.newPassword.equalsIgnoreCase(this.fragment.newPasswordRepeat)) {
						((BaseGameActivity) this.fragment.getActivity()).createDialog("Bạn cần nhập đúng mật khẩu!");
					}

					this.fragment.getActivity();
					((InputMethodManager) this.fragment.getActivity().getSystemService("input_method"))
							.hideSoftInputFromWindow(this.fragment.repassField.getWindowToken(), 2);
				}
			}
		}

		return false;
	}
}
