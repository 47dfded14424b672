/*
 * Unchecks every mail by clearing its read flag, which the list uses as its selection state. It
 * then hands the same list back to the adapter, redraws it and hides the cancel, attachments and
 * delete buttons (8 is View.GONE).
 */
package com.brilalia.facts.mail;

import android.view.View;

import com.zenvevan.ChatMessage;
import com.brilalia.util.BaseClickListener;

import java.util.Iterator;

final class CancelSelectionListener extends BaseClickListener {
	private MailListFragment fragment;

	CancelSelectionListener(MailListFragment f2) {
		this.fragment = f2;
	}

	@Override
	public final void handleClick(View v) {
		Iterator iter = fragment.mails.iterator();
		while(iter.hasNext()) {
			ChatMessage msg = (ChatMessage)iter.next();
			msg.read = false;
		}
		fragment.adapter.setMails(fragment.mails);
		fragment.adapter.notifyDataSetChanged();
		fragment.cancelButton.setVisibility(8);
		fragment.getAttachmentsButton.setVisibility(8);
		fragment.deleteButton.setVisibility(8);
	}
}
