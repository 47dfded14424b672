/*
 * Renders one row_email row per mail for MailListFragment's list, reusing rows through a
 * ViewHolder kept in each row's tag. Each checkbox carries its mail as a tag, so
 * CheckBoxClickListener2 can flip that mail's read flag (the selection state). Tapping the row
 * opens the mail through MailRowClickListener. Rows are read from the mails field, which setMails
 * can replace, while the ArrayAdapter base keeps the list passed at construction.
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
import com.zenvevan.LQ;
import com.zenvevan.GameType;
import com.welvovex.ui.langquat.BaseGameActivity;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;

final class MailAdapter extends ArrayAdapter<Object> {
	private Context context;
	ArrayList mails;
	MailListFragment fragment;

	public MailAdapter(MailListFragment f, Context _context, ArrayList objects) {
		super(_context, android.R.layout.simple_list_item_1, objects);
		this.context = _context;
		// This is a copy: the base adapter counts rows from the list passed in, while getView
		// reads from this copy.
		this.mails = new ArrayList(objects);
		this.fragment = f;
	}

	public final void setMails(ArrayList _mails) {
		this.mails = _mails;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
			convertView = inflater.inflate(R.layout.row_email, null);
			holder = new ViewHolder(this);
			holder.checkBox = ((CheckBox)convertView.findViewById(R.id.checkbox));
			holder.checkBox.setVisibility(0);
			holder.checkBox.setOnClickListener(new CheckBoxClickListener2(this));
			holder.sender = ((TextView)convertView.findViewById(R.id.email_from));
			holder.content = ((TextView)convertView.findViewById(R.id.email_content));
			holder.date = ((TextView)convertView.findViewById(R.id.email_date_delivered));

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		// rebind on every call so a recycled row opens the mail it now shows
		convertView.setOnClickListener(new MailRowClickListener(this, position));

		ChatMessage mail = (ChatMessage)this.mails.get(position);
		// A mail from this fixed sender with an empty body gets a generated Vietnamese text
		// holding its age value. The text is written back into the mail, so later binds reuse it.
		if (mail.sender.equalsIgnoreCase("68Blue") && mail.message.equalsIgnoreCase("")) {
			mail.message = "Bạn nhận được " + mail.age + " từ hệ thống";
		}
		holder.checkBox.setChecked(mail.read);
		holder.sender.setText(mail.sender);
		holder.content.setText(mail.message);
		holder.date.setText(mail.date);

		// A false sex flag draws the row bold (typeface style 1) in an accent colour chosen by
		// server type, #fff000 for dautruong and #ffa900 otherwise. A true flag draws normal
		// weight in white.
		if (!mail.sex) {
			holder.sender.setTypeface(null, 1);
			holder.content.setTypeface(null, 1);
			int color1 = Color.parseColor("#ffa900");
			if (LQ.serverType == GameType.langquat) {
				color1 = Color.parseColor("#ffa900");
			} else if (LQ.serverType == GameType.dautruong) {
				color1 = Color.parseColor("#fff000");
			} else if (LQ.serverType == GameType.fun52) {
				color1 = Color.parseColor("#ffa900");
			}
			holder.sender.setTextColor(color1);
			holder.content.setTextColor(color1);
			holder.date.setTextColor(color1);
		} else {
			holder.sender.setTypeface(null, 0);
			holder.content.setTypeface(null, 0);
			int color2 = Color.parseColor("#ffffff");
			if (LQ.serverType == GameType.langquat) {
				color2 = Color.parseColor("#ffffff");
			} else if (LQ.serverType == GameType.dautruong) {
				color2 = Color.parseColor("#ffffff");
			} else if (LQ.serverType == GameType.fun52) {
				color2 = Color.parseColor("#ffffff");
			}

			holder.sender.setTextColor(color2);
			holder.content.setTextColor(color2);
			holder.date.setTextColor(color2);
		}

		holder.date.setTextSize(this.fragment.textSize);
		holder.sender.setTextSize(this.fragment.textSize);
		holder.content.setTextSize(this.fragment.textSize);
		// Re-tagging on every bind keeps a recycled row's checkbox pointing at the mail it now
		// shows.
		holder.checkBox.setTag(mail);

		BaseGameActivity.setViewWidthScaled(holder.content, 270);
		return convertView;
	}
}
