/*
 * Moves the mail list back one page and requests it; pages count from 1, so page 2 goes to 1 and a
 * click on page 1 does nothing.
 */
package com.brilalia.facts.mail;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class PreviousPageClickListener extends BaseClickListener
{
	private MailBox mailBox;

	PreviousPageClickListener(MailBox mailBox)
	{
		this.mailBox = mailBox;
	}

	@Override
	public final void handleClick(View view)
	{
		if (this.mailBox.pageIndex > 1) {
			this.mailBox.pageIndex -= 1;
			this.mailBox.requestMailPage(this.mailBox.mailType, this.mailBox.pageIndex);
		}
	}
}
