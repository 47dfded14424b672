/*
 * Moves to the next page only while curPage is below totalPages, incrementing curPage before
 * sendPlayerAction requests that page. On the last page a click does nothing.
 */
package com.brilalia.facts.mail;

import android.view.View;

import com.zenvevan.GameManager;
import com.brilalia.util.BaseClickListener;

final class NextPageListener extends BaseClickListener {
	private MailListFragment fragment;

	NextPageListener(MailListFragment l) {
		this.fragment = l;
	}

	@Override
	public final void handleClick(View v) {
		if (this.fragment.curPage < this.fragment.totalPages) {
			++fragment.curPage;
			GameManager.getInstance().sendPlayerAction(fragment.mailType, fragment.curPage);
		}
	}
}
