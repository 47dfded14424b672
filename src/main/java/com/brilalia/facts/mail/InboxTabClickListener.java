/*
 * Switches to the inbox list: resets to page 1 with mailType 10, requests that page, then has
 * MailBox go to view 1.
 */
package com.brilalia.facts.mail;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class InboxTabClickListener extends BaseClickListener
{
	private MailBox mailBox;

	InboxTabClickListener(MailBox mailBox)
	{
		this.mailBox = mailBox;
	}

	@Override
	public final void handleClick(View view)
	{
		// Resetting to page 1 stops a page number from the other tab carrying over.
		this.mailBox.pageIndex = 1;
		this.mailBox.mailType = 10;
		this.mailBox.requestMailPage(this.mailBox.mailType, this.mailBox.pageIndex);
		this.mailBox.goToGame(1);
	}
}
