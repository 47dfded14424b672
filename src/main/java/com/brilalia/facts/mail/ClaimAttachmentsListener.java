/*
 * Claims the attachments of every selected mail whose age is above zero. Their ids go into a JSON
 * array sent through sendRankRequest; any such mail with a false sex flag is also reported with
 * sendSelectItem and costs addScore(-1). A page is then reloaded.
 */
package com.brilalia.facts.mail;

import android.view.View;

import com.zenvevan.ChatMessage;
import com.zenvevan.GameManager;
import com.brilalia.util.BaseClickListener;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;

final class ClaimAttachmentsListener extends BaseClickListener {
	private MailListFragment fragment;

	ClaimAttachmentsListener(MailListFragment f) {
		this.fragment = f;
	}

	@Override
	public final void handleClick(View v) {
		ArrayList selectedMails = new ArrayList();

		JSONArray arr;
		for(Iterator localIterator = fragment.mails.iterator(); localIterator.hasNext(); ) {
			ChatMessage msg = (ChatMessage)localIterator.next();
			if (msg.read && msg.age > 0) {
				selectedMails.add(msg.id);
				if (!msg.sex) {
					GameManager.getInstance().sendSelectItem(msg.id);
					GameManager.getInstance().addScore(-1);
				}
			}
		}
		arr = new JSONArray(selectedMails);
		GameManager.getInstance().sendRankRequest(arr);

		// If every mail on the page was claimed and this is not page 1, curPage steps back first;
		// e.g. claiming 5 of 5 mails on page 3 reloads page 2.
		if (selectedMails.size() == fragment.mails.size() && fragment.curPage > 1)
			fragment.requestMails(fragment.mailType, --fragment.curPage);
		else
			fragment.requestMails(fragment.mailType, fragment.curPage);
	}
}
