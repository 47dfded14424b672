/*
 * On click, loads the help page whose URL sits at this listener's position in the host
 * RulesFragment's helpUrls list.
 */
package com.welvovex.ui.dautruong;

import android.view.View;

final class FriendItemClickListener implements View.OnClickListener {
	private RulesFragment host;
	private final int position;

	FriendItemClickListener(RulesFragment host, int position) {
		this.host = host;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		this.host.loadHelpPage((String) this.host.helpUrls.get(this.position));
	}
}
