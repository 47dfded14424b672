/*
 * Send-button handler for ComposeMailFragment. It reads the recipient and body untrimmed and calls
 * sendMail only when both are non-empty; otherwise it shows the blank-field warning toast. The
 * fields stay filled either way.
 */
package com.brilalia.facts.mail;

import android.view.View;

import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class SendMailClickListener2 implements View.OnClickListener {
	private ComposeMailFragment fragment;

	SendMailClickListener2(ComposeMailFragment t) {
		this.fragment = t;
	}

	@Override
	public final void onClick(View v) {
		String msg = this.fragment.messageContent.getText().toString();
		String toName = this.fragment.toAddress.getText().toString();
		if ((msg.length() <= 0) || (toName.length() <= 0)) {
			GameManager.getCurrentActivity().showToast(this.fragment.getString(R.string.c3_mail_warnblankfield));
		} else {
			GameManager.getInstance().sendMail(toName, msg);
		}
	}
}
