/*
 * Switches to the sent list: resets to page 1 with mailType 11, requests that page, then has
 * MailBox go to view 2.
 */
package com.brilalia.facts.mail;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class SentTabClickListener extends BaseClickListener
{
	private MailBox mailBox;

	SentTabClickListener(MailBox mailBox)
	{
		this.mailBox = mailBox;
	}

	@Override
	public final void handleClick(View view)
	{
		this.mailBox.pageIndex = 1;
		this.mailBox.mailType = 11;
		this.mailBox.requestMailPage(this.mailBox.mailType, this.mailBox.pageIndex);
		this.mailBox.goToGame(2);
	}
}
