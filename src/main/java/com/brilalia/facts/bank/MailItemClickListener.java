/*
 * Opens a mail from the list in a DialogReadingMail3C screen, passing its sender, content and id
 * as extras, plus its age value when that is positive. When the item's sex flag is false, it also
 * calls sendSelectItem with the id and addScore(-1) on GameManager. Afterwards, the clicked row's
 * three text views are drawn in normal type and white.
 */
package com.brilalia.facts.bank;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import com.welvovex.ui.threeC.DialogReadingMail3C;
import com.zenvevan.ChatMessage;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.brilalia.util.BaseClickListener;

final class MailItemClickListener extends BaseClickListener {
	private final int position;
	private final MailItemViewHolder holder;
	private MailAdapter owner;

	MailItemClickListener(MailAdapter owner, int position,
			MailItemViewHolder holder) {
		this.owner = owner;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public final void handleClick(View v) {
		// The item is read by the position captured when the listener was made, so the adapter's
		// items list must still hold a ChatMessage at that index.
		ChatMessage m = (ChatMessage) owner.items.get(position);
		// For these four server types, the dialog is always started with startActivity, and no
		// result is requested.
		if (LQ.serverType == GameType.c3
				|| LQ.serverType == GameType.c3kh
				|| LQ.serverType == GameType.c3lao
				|| LQ.serverType == GameType.c3gold) {
			Intent intent = new Intent(owner.mailFragment.getActivity(),
					DialogReadingMail3C.class);
			intent.putExtra("email", true);
			if (m.age > 0) {
				intent.putExtra("ag", m.age);
			}
			if (!m.sex) {
				GameManager.getInstance().sendSelectItem(m.id);
				GameManager.getInstance().addScore(-1);
			}
			intent.putExtra("add", m.sender);
			intent.putExtra("content", m.message);
			intent.putExtra("id", m.id);
			owner.mailFragment.startActivity(intent);
		} else {
			Intent intent = new Intent(owner.mailFragment.getActivity(),
					DialogReadingMail3C.class);
			intent.putExtra("email", true);
			if (m.age > 0) {
				intent.putExtra("ag", m.age);
			}
			intent.putExtra("add", m.sender);
			intent.putExtra("content", m.message);
			intent.putExtra("id", m.id);
			// For other server types, an item whose sex flag is false opens with
			// startActivityForResult and request code 1, except on fun52; all other items open
			// with startActivity.
			if (!m.sex) {
				GameManager.getInstance().sendSelectItem(m.id);
				GameManager.getInstance().addScore(-1);
				if (LQ.serverType == GameType.fun52) {
					owner.mailFragment.startActivity(intent);
				} else {
					owner.mailFragment.startActivityForResult(intent, 1);
				}
			} else {
				owner.mailFragment.startActivity(intent);
			}
		}
		holder.nameView.setTypeface(null, Typeface.NORMAL);
		holder.detailView.setTypeface(null, Typeface.NORMAL);
		holder.statusView.setTypeface(null, Typeface.NORMAL);
		holder.statusView.setTextColor(Color.parseColor("#ffffff"));
		holder.nameView.setTextColor(Color.parseColor("#ffffff"));
		holder.detailView.setTextColor(Color.parseColor("#ffffff"));
	}
}
