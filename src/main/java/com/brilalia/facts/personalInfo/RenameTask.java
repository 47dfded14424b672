/*
 * Runs the rename availability check off the UI thread. It fetches the URL and parses the reply as
 * an integer, then posts RenameResultUi to the fragment's activity, or RenameErrorUi when parsing
 * fails.
 */
package com.brilalia.facts.personalInfo;

import android.app.Activity;

import com.welvovex.ui.langquat.BaseGameActivity;

final class RenameTask implements Runnable {
	final AccountInfoFragment owner;
	private final String requestUrl;
	private final String userName;
	private final String newPassword;

	RenameTask(AccountInfoFragment accountInfo, String url, String user, String pass) {
		this.owner = accountInfo;
		this.requestUrl = url;
		this.userName = user;
		this.newPassword = pass;
	}

	public final void run() {
		String client = BaseGameActivity.fetchUrlContent(this.requestUrl, "Bạn vui lòng đợi chút nhé!", "Có lỗi trong quá trình đổi tên tài khoản");
		System.out.println(new StringBuilder("HTTPREQ result = ").append(client).toString());
		try {
			// Integer.valueOf accepts "1" or "-3" but throws NumberFormatException for null or
			// text with whitespace such as " 1", which leads to the error toast.
			int resultCode = Integer.valueOf(client);
			RenameResultUi resultUi = new RenameResultUi(this, resultCode, userName, newPassword);
			Activity activity = this.owner.getActivity();
			// A null activity means the fragment was detached while the request ran; the result is
			// then dropped without any message.
			if (activity != null) {
				activity.runOnUiThread(resultUi);
			}
		} catch (NumberFormatException e) {
			RenameErrorUi errorUi = new RenameErrorUi(this);
			Activity activity = owner.getActivity();
			if (activity != null) {
				activity.runOnUiThread(errorUi);
			}
		}
	}
}
