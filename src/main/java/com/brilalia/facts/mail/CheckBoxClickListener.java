/*
 * Keeps a row's selection in its message: on a click the checkbox state is copied into the read
 * flag of the ChatMessage held in its tag, and the mail box then refreshes its action buttons.
 */
package com.brilalia.facts.mail;

import android.view.View;
import android.widget.CheckBox;

import com.zenvevan.ChatMessage;
import com.brilalia.util.BaseClickListener;

final class CheckBoxClickListener extends BaseClickListener
{
	private MailListAdapter adapter;

	CheckBoxClickListener(MailListAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public final void handleClick(View view)
	{
		CheckBox localCheckBox = (CheckBox)view;
		((ChatMessage)localCheckBox.getTag()).read = localCheckBox.isChecked();
		this.adapter.mailBox.refreshActionButtons();
	}
}
