/*
 * Back-button click handler that returns a NotificationFragment from its web panel to its news
 * list.
 */
package com.welvovex.ui.dautruong;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

	private NotificationFragment owner;

	BackClickListener(NotificationFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.listView.setVisibility(View.VISIBLE);
		owner.webPanel.setVisibility(View.GONE);
	}
}
