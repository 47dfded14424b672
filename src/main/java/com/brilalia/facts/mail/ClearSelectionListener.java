/*
 * Does the same reset as CancelSelectionListener, but for a MailBox. It clears each item's read
 * flag, rebinds the adapter to mailItems, redraws, and hides the cancel, getAG and delete buttons.
 */
package com.brilalia.facts.mail;

import android.view.View;

import com.zenvevan.ChatMessage;
import com.brilalia.util.BaseClickListener;

import java.util.Iterator;

final class ClearSelectionListener extends BaseClickListener {
	private MailBox mailBox;

	ClearSelectionListener(MailBox b1) {
		this.mailBox = b1;
	}

	@Override
	public final void handleClick(View v) {
		Iterator iter = this.mailBox.mailItems.iterator();

		while (iter.hasNext()) {
			ChatMessage msg = (ChatMessage)iter.next();
			msg.read = false;
		}

		mailBox.adapter.setItems(mailBox.mailItems);
		mailBox.adapter.notifyDataSetChanged();
		mailBox.cancelButton.setVisibility(8);
		mailBox.getAGButton.setVisibility(8);
		mailBox.deleteButton.setVisibility(8);
	}
}
