/*
 * Opens mail composing in a way that depends on LQ.serverType: langquat launches
 * DialogComposeMail, dautruong switches MailBox to view 0 and starts an inline compose with "1",
 * and other server types do nothing.
 */
package com.brilalia.facts.mail;

import android.view.View;

import com.zenvevan.GameType;
import com.zenvevan.LQ;
import com.brilalia.util.BaseClickListener;

final class ComposeClickListener extends BaseClickListener
{
	private MailBox mailBox;

	ComposeClickListener(MailBox mailBox)
	{
		this.mailBox = mailBox;
	}

	@Override
	public final void handleClick(View view)
	{
		if (LQ.serverType == GameType.langquat) {
			this.mailBox.openActivity(DialogComposeMail.class);
		} else if (LQ.serverType == GameType.dautruong) {
			this.mailBox.goToGame(0);
			this.mailBox.initCompose("1");
		}
	}
}
