package com.brilalia.facts.topLQ;

import android.view.View;

/**
 * Selects tab 5 both in host state and in the pager.
 */
final class SixthTabListener implements View.OnClickListener {
	private TopLQ host;

	SixthTabListener(TopLQ host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {

		 host.goToGame(5);
		 host.pager.setCurrentItem(5);
	}
}
