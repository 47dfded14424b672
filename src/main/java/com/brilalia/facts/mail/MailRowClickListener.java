/*
 * Opens a tapped mail in DialogReadingMail3C. The extras are an email flag, the age as ag when
 * above zero, and the sender, body and id. A mail whose sex flag is false is first reported with
 * sendSelectItem and costs addScore(-1).
 */
package com.brilalia.facts.mail;

import android.content.Intent;
import android.view.View;

import com.welvovex.ui.threeC.DialogReadingMail3C;
import com.zenvevan.ChatMessage;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.brilalia.util.BaseClickListener;

final class MailRowClickListener extends BaseClickListener {
	private MailAdapter adapter;
	private final int position;

	MailRowClickListener(MailAdapter a, int p) {
		this.adapter = a;
		this.position = p;
	}

	@Override
	public final void handleClick(View v) {
		// position was fixed when getView bound this row, and it indexes the adapter's current
		// mails list.
		ChatMessage mail = (ChatMessage)this.adapter.mails.get(this.position);
		Intent intent;
		if(LQ.serverType != GameType.c3&& LQ.serverType != GameType.c3kh&&LQ.serverType != GameType.c3lao) {
			intent = new Intent(adapter.fragment.getActivity(), DialogReadingMail3C.class);
			intent.putExtra("email", true);
			if (mail.age > 0)
			{
				intent.putExtra("ag", mail.age);
			}
			intent.putExtra("add", mail.sender);
			intent.putExtra("content", mail.message);
			intent.putExtra("id", mail.id);
			if (!mail.sex) {
				GameManager.getInstance().sendSelectItem(mail.id);
				GameManager.getInstance().addScore(-1);

				// Outside the c3 server types, such a mail opens for a result with request code 1,
				// except on fun52. Every other case falls through to plain startActivity.
				if (LQ.serverType != GameType.fun52)
				{
					adapter.fragment.startActivityForResult(intent, 1);
					return;
				}
			}
		}
		else
		{
			intent = new Intent(adapter.fragment.getActivity(), DialogReadingMail3C.class);
			intent.putExtra("email", true);
			if (mail.age > 0)
			{
				intent.putExtra("ag", mail.age);
			}
			if (!mail.sex) {
				GameManager.getInstance().sendSelectItem(mail.id);
				GameManager.getInstance().addScore(-1);
			}
			intent.putExtra("add", mail.sender);
			intent.putExtra("content", mail.message);
			intent.putExtra("id", mail.id);
		}
		adapter.fragment.startActivity(intent);
	}
}
