/*
 * Closes the mail box: a click finishes the MailBox activity.
 */
package com.brilalia.facts.mail;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class FinishClickListener extends BaseClickListener
{
	private MailBox mailBox;

	FinishClickListener(MailBox mailBox)
	{
		this.mailBox = mailBox;
	}

	@Override
	public final void handleClick(View view)
	{
		this.mailBox.finish();
	}
}
