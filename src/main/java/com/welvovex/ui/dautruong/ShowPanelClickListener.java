/*
 * On click, hides the host's content layout and shows its control layout. The content keeps its
 * space because 4 is INVISIBLE.
 */
package com.welvovex.ui.dautruong;

import android.view.View;

final class ShowPanelClickListener implements View.OnClickListener {
	private RulesFragment host;

	ShowPanelClickListener(RulesFragment host) {
		this.host = host;
	}

	@Override
	public final void onClick(View view) {
		this.host.contentLayout.setVisibility(4);
		this.host.controlLayout.setVisibility(View.VISIBLE);
	}
}
