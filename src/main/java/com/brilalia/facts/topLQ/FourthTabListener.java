/*
 * Makes the fourth tab open page index 3: it tells the host, then moves the pager there.
 */
package com.brilalia.facts.topLQ;

import android.view.View;

final class FourthTabListener implements View.OnClickListener {
	private TopLQ host;

	FourthTabListener(TopLQ host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {

		 host.goToGame(3);
		 host.pager.setCurrentItem(3);
	}
}
