/*
 * Makes the fifth tab open page index 4: it tells the host, then moves the pager there.
 */
package com.brilalia.facts.topLQ;

import android.view.View;

final class FifthTabListener implements View.OnClickListener {
	private TopLQ host;

	FifthTabListener(TopLQ host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {

		 host.goToGame(4);
		 host.pager.setCurrentItem(4);
	}
}
