/*
 * Forwards a click on the week tab to TopPlayersFragment, which switches to ranking type 2 and
 * reloads.
 */
package com.brilalia.facts.football;

import android.view.View;

final class WeekTabClickListener implements View.OnClickListener {
	private TopPlayersFragment fragment;

	WeekTabClickListener(TopPlayersFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.selectType(2);
	}
}
