/*
 * Builds an Intent for DialogReadingMail3C from one ChatMessage's fields: sender as add, message
 * as content, id, and age as ag. It then starts that dialog from the adapter's mailbox activity
 * for a result.
 */
package com.welvovex.ui.threeC;

import android.content.Intent;
import android.view.View;

import com.zenvevan.ChatMessage;
import com.zenvevan.GameManager;
import com.brilalia.util.BaseClickListener;

/**
 * Opens the tapped mail in the reading dialog, marking it seen first when it is unread; the
 * mailbox reloads its page when the dialog returns with request code 1.
 */
final class MailRowClickListener extends BaseClickListener {
	private MailListAdapter adapter;
	private ChatMessage mail;

	MailRowClickListener(MailListAdapter adapter, ChatMessage mail) {
		this.adapter = adapter;
		this.mail = mail;
	}

	@Override
	public final void handleClick(View v) {
		Intent intent = new Intent(adapter.mailbox, DialogReadingMail3C.class);
		intent.putExtra("email", true);
		// ag is put only for a positive age; otherwise the dialog gets no ag extra at all.
		if (mail.age > 0) {
			intent.putExtra("ag", mail.age);
		}
		intent.putExtra("add", mail.sender);
		intent.putExtra("content", mail.message);
		// The id goes along so the reading dialog can refer to the same mail.
		intent.putExtra("id", mail.id);
		// An unseen mail is reported as selected and lowers the unread count by 1.
		if (!mail.sex) {
			GameManager.sendSelectItem(mail.id);
			GameManager.getInstance().addScore(-1);
		}
		adapter.mailbox.startActivityForResult(intent, 1);
	}
}
