/*
 * Makes the first tab open page index 0: it tells the host, then moves the pager there.
 */
package com.brilalia.facts.topLQ;

import android.view.View;

final class FirstTabListener implements View.OnClickListener {
	private TopLQ host;

	FirstTabListener(TopLQ host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {

		 host.goToGame(0);
		 host.pager.setCurrentItem(0);
	}
}
