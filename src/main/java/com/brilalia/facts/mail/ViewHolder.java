/*
 * Caches the row views that MailAdapter finds once per inflated row; the constructor ignores its
 * adapter argument.
 */
package com.brilalia.facts.mail;

import android.widget.CheckBox;
import android.widget.TextView;

final class ViewHolder {
	public CheckBox checkBox;

	ViewHolder(MailAdapter a) {
	}

	public TextView sender;
	public TextView content;
	public TextView date;
}
