/*
 * Binds ChatMessage objects to row_email rows for the mail box. getView inflates a row once,
 * caches its views in a MailItemHolder and wires the checkbox and row click listeners; every bind
 * then fills the texts, styles the row by the message's sex flag and LQ.serverType, and tags the
 * checkbox with its message so CheckBoxClickListener can update it. The package-visible mailBox
 * field is how listeners built on this adapter reach the activity.
 */
package com.brilalia.facts.mail;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zenvevan.ChatMessage;
import com.zenvevan.GameType;
import com.zenvevan.LQ;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;

final class MailListAdapter extends ArrayAdapter
{
	MailBox mailBox;
	private Context context;
	/**
	 * Rows are read from this list; the constructor stores a copy, while setItems keeps the
	 * caller's list itself.
	 */
	private ArrayList items;

 	public MailListAdapter(MailBox context2, Context context, ArrayList items)
	{
		// ArrayAdapter is given the caller's list, not the copy in items, so the count it reports
		// follows that list while getView indexes items; items must stay at least as long as that
		// count.
		super(context, 17367043, items);
		this.mailBox = context2;
		this.context = context;
		this.items = new ArrayList(items);
	}

	/**
	 * Swaps the row source without copying and without notifying the adapter, so the new rows
	 * appear only as getView is next called.
	 */
	public final void setItems(ArrayList b)
	{
		this.items = b;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		View rowView = null;
		MailItemHolder mailItemHolder = null;
		// A recycled row already carries its holder and listeners in its tag, so only fresh rows
		// are inflated and wired.
		if (convertView == null)
		{
			LayoutInflater localLayoutInflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
			rowView = localLayoutInflater.inflate(R.layout.row_email, null);

			mailItemHolder = new MailItemHolder(this);

			mailItemHolder.checkBox = ((CheckBox)rowView.findViewById(R.id.checkbox));
			mailItemHolder.checkBox.setOnClickListener(new CheckBoxClickListener(this));

			// Assigned by the ids as written: dateView shows the sender, amountView the message,
			// fromView the date, and contentView is hidden below.
			mailItemHolder.dateView = ((TextView)rowView.findViewById(R.id.email_from));
			mailItemHolder.amountView = ((TextView)rowView.findViewById(R.id.email_content));
			mailItemHolder.fromView = ((TextView)rowView.findViewById(R.id.email_date_delivered));
			mailItemHolder.contentView = ((TextView)rowView.findViewById(R.id.email_ag));

			rowView.setOnClickListener(new ReadMailClickListener(this));
			rowView.setTag(mailItemHolder);
		} else {
			rowView = convertView;
			mailItemHolder = (MailItemHolder)rowView.getTag();
		}
		ChatMessage chatMessage = (ChatMessage)this.items.get(position);
		// The checkbox mirrors read, the flag CheckBoxClickListener writes and
		// DeleteSelectedClickListener reads to choose rows to delete.
		mailItemHolder.checkBox.setChecked(chatMessage.read);
		mailItemHolder.dateView.setText(chatMessage.sender);
		mailItemHolder.amountView.setText(chatMessage.message);
		mailItemHolder.fromView.setText(chatMessage.date);

		// Both branches set typeface and colour on every bind, since a recycled row keeps the
		// styling of its previous message. With sex false the style is 1 and the colour #ffa900,
		// or #5a0000 on dautruong.
		if (!chatMessage.sex) {
			mailItemHolder.dateView.setTypeface(null, 1);
			mailItemHolder.amountView.setTypeface(null, 1);
			int unreadColor = Color.parseColor("#ffa900");
			if (LQ.serverType == GameType.langquat)
				unreadColor = Color.parseColor("#ffa900");
			else if (LQ.serverType == GameType.dautruong)
				unreadColor = Color.parseColor("#5a0000");
			else if ((LQ.serverType != GameType.c3) && (LQ.serverType != GameType.c3kh) && ((LQ.serverType == GameType.c3) || (LQ.serverType == GameType.c3lao))) {

			}
			mailItemHolder.dateView.setTextColor(unreadColor);
			mailItemHolder.amountView.setTextColor(unreadColor);
			mailItemHolder.fromView.setTextColor(unreadColor);
		} else {
			// With sex true the style is 0 and the colour white, or #5a0000 on dautruong.
			mailItemHolder.dateView.setTypeface(null, 0);
			mailItemHolder.amountView.setTypeface(null, 0);

			int readColor = Color.parseColor("#ffffff");

			if (LQ.serverType == GameType.langquat){
				readColor = Color.parseColor("#ffffff");
			}
			else if (LQ.serverType == GameType.dautruong){
				readColor = Color.parseColor("#5a0000");
			}
			else if ((LQ.serverType != GameType.c3) && (LQ.serverType != GameType.c3kh) && ((LQ.serverType == GameType.c3) || (LQ.serverType == GameType.c3lao))) {

			}
			mailItemHolder.dateView.setTextColor(readColor);
			mailItemHolder.amountView.setTextColor(readColor);
			mailItemHolder.fromView.setTextColor(readColor);
		}
		// Set on every bind so the checkbox listener acts on the message now in this row, not the
		// one it held before recycling.
		mailItemHolder.checkBox.setTag(chatMessage);

		// The email_ag view is hidden on every row, whatever the message holds.
		mailItemHolder.contentView.setVisibility(View.INVISIBLE);

		return rowView;
	}
}
