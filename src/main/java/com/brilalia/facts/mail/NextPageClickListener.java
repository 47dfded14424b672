/*
 * Advances the mail list one page and requests it, only while pageIndex is below pageCount: with
 * pageCount 4, page 3 goes to 4 and page 4 stays put.
 */
package com.brilalia.facts.mail;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class NextPageClickListener extends BaseClickListener
{
	private MailBox mailBox;

	NextPageClickListener(MailBox mailBox)
	{
		this.mailBox = mailBox;
	}

	@Override
	public final void handleClick(View view)
	{
		if (this.mailBox.pageIndex < this.mailBox.pageCount) {
			this.mailBox.pageIndex += 1;
			this.mailBox.requestMailPage(this.mailBox.mailType, this.mailBox.pageIndex);
		}
	}
}
