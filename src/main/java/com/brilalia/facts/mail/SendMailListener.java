/*
 * Sends a mail from MailBox's inline fields: it reads the recipient and the trimmed message, shows
 * the blank-field warning toast if either is empty, and otherwise passes both to
 * GameManager.sendMail and clears the fields.
 */
package com.brilalia.facts.mail;

import android.view.View;

import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class SendMailListener implements View.OnClickListener
{
	private MailBox mailBox;

	SendMailListener(MailBox mailBox)
	{
		this.mailBox = mailBox;
	}

	@Override
	public final void onClick(View view)
	{
		String messageContent = this.mailBox.messageEdit.getText().toString().trim();
		// Only the message is trimmed, so a message of nothing but spaces counts as empty.
		String toAddress = this.mailBox.toAddressEdit.getText().toString();

		if (toAddress.length() == 0) {
			this.mailBox.showToast(this.mailBox.getString(R.string.c3_mail_warnblankfield));
		} else if (messageContent.length() == 0) {
			this.mailBox.showToast(this.mailBox.getString(R.string.c3_mail_warnblankfield));
		} else {
			GameManager.getInstance();
			GameManager.sendMail(toAddress, messageContent);
			this.mailBox.toAddressEdit.setText("");
			this.mailBox.messageEdit.setText("");
		}
	}
}
