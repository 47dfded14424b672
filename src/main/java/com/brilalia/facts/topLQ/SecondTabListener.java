package com.brilalia.facts.topLQ;

import android.view.View;

/**
 * Selects tab 1 both in host state and in the pager.
 */
final class SecondTabListener implements View.OnClickListener {
	private TopLQ host;

	SecondTabListener(TopLQ host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {

		 host.goToGame(1);
		 host.pager.setCurrentItem(1);
	}
}
