/*
 * Copies a row checkbox's checked state into the read flag of the mail that MailAdapter.getView
 * stored as the checkbox's tag. It then has the fragment recompute which action buttons show.
 */
package com.brilalia.facts.mail;

import android.view.View;
import android.widget.CheckBox;

import com.zenvevan.ChatMessage;
import com.brilalia.util.BaseClickListener;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class CheckBoxClickListener2 extends BaseClickListener {
	private MailAdapter adapter;

	CheckBoxClickListener2(MailAdapter a) {
		this.adapter = a;
	}

	@Override
	public final void handleClick(View v) {
		CheckBox cb = (CheckBox)v;
		ChatMessage mail = (ChatMessage)v.findViewById(R.id.checkbox).getTag();
		mail.read = cb.isChecked();
		this.adapter.fragment.updateButtons();
	}
}
