/*
 * Works like NextPageListener in the other direction: it steps curPage down and requests that page
 * through sendPlayerAction, but only while curPage is above 1.
 */
package com.brilalia.facts.mail;

import android.view.View;

import com.zenvevan.GameManager;
import com.brilalia.util.BaseClickListener;

final class PreviousPageListener extends BaseClickListener {
	private MailListFragment fragment;

	PreviousPageListener(MailListFragment l) {
		this.fragment = l;
	}

	@Override
	public final void handleClick(View v) {
		if (this.fragment.curPage > 1) {
			--fragment.curPage;
			GameManager.getInstance().sendPlayerAction(fragment.mailType, fragment.curPage);
		}
	}
}
