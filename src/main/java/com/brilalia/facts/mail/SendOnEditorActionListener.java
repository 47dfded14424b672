/*
 * Sends a mail from the MailBox compose fields when the keyboard's send action fires, then clears
 * both fields. Only the body is trimmed, so a body of spaces alone counts as blank, while the
 * recipient is sent as typed.
 */
package com.brilalia.facts.mail;

import android.view.KeyEvent;
import android.widget.TextView;

import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class SendOnEditorActionListener implements TextView.OnEditorActionListener {
	private MailBox mailBox;
	SendOnEditorActionListener(MailBox m)
	{
		this.mailBox = m;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		if (actionId == 4)//EditorInfo.IME_ACTION_SEND
		{
			String trimMessage = mailBox.messageEdit.getText().toString().trim();
			String alwaysName = mailBox.toAddressEdit.getText().toString();
			if (alwaysName.length() == 0) {
				mailBox.showToast(mailBox.getString(R.string.c3_mail_warnblankfield));
			} else if (trimMessage.length() == 0) {
				mailBox.showToast(mailBox.getString(R.string.c3_mail_warnblankfield));
			} else {
				GameManager.getInstance().sendMail(alwaysName, trimMessage);
				mailBox.toAddressEdit.setText("");
				mailBox.messageEdit.setText("");
				// Only a successful send marks the action handled; after a blank-field warning it
				// returns false, and the keyboard's default handling runs.
				handled = true;
			}
		}
		return handled;
	}
}
