/*
 * Holds a mail row's three text views and checkbox, which MailItemClickListener restyles after a
 * click.
 */
package com.brilalia.facts.bank;

import android.widget.CheckBox;
import android.widget.TextView;

final class MailItemViewHolder {
	public TextView nameView;
	public TextView detailView;
	public TextView statusView;
	public CheckBox checkBox;

	MailItemViewHolder(MailAdapter adapter) {
	}
}
