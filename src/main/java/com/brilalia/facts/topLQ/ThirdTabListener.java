package com.brilalia.facts.topLQ;

import android.view.View;

/**
 * Selects tab 2 both in host state and in the pager.
 */
final class ThirdTabListener implements View.OnClickListener {
	private TopLQ host;

	ThirdTabListener(TopLQ host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {

		 host.goToGame(2);
		 host.pager.setCurrentItem(2);
	}
}
