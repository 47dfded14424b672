/*
 * Deletes the checked mails on the current page: it collects the ids of messages with read set and
 * a positive age, sends them to GameManager as one JSON array, then requests a page to show.
 */
package com.brilalia.facts.mail;

import android.view.View;

import com.zenvevan.ChatMessage;
import com.zenvevan.GameManager;
import com.brilalia.util.BaseClickListener;

import java.util.ArrayList;

import org.json.JSONArray;

final class DeleteSelectedClickListener extends BaseClickListener
{
	private MailBox mailBox;

	DeleteSelectedClickListener(MailBox mailBox)
	{
		this.mailBox = mailBox;
	}

	@Override
	public final void handleClick(View paramView)
	{
		ArrayList<Integer> deleteList = new ArrayList<Integer>();
		for (ChatMessage localChatMessage : (ArrayList<ChatMessage>) this.mailBox.mailItems) {
			if (localChatMessage.read && (localChatMessage.age > 0)) {
				deleteList.add(Integer.valueOf(localChatMessage.id));
				// For each collected message whose sex flag is false, sendSelectItem is also
				// called with its id and addScore is called with -1, so three such messages give
				// three calls of each.
				if(!localChatMessage.sex){
					GameManager.getInstance();
					GameManager.sendSelectItem(localChatMessage.id);
					GameManager.getInstance().addScore(-1);
				}

			}
		}
		JSONArray deleteListArray = new JSONArray(deleteList);
		GameManager.getInstance();
		GameManager.sendRankRequest(deleteListArray);
		// When every row on the page was collected and this is not page 1, the list steps back one
		// page: deleting all 5 rows on page 3 requests page 2, while deleting 2 of 5 reloads page
		// 3.
		if ((deleteList.size() == this.mailBox.mailItems.size()) && (this.mailBox.pageIndex > 1)) {
			this.mailBox.pageIndex--;
			this.mailBox.requestMailPage(this.mailBox.mailType, this.mailBox.pageIndex);
		} else {
			this.mailBox.requestMailPage(this.mailBox.mailType, this.mailBox.pageIndex);
		}
	}
}
