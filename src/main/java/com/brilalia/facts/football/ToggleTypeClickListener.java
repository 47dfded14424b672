/*
 * Flips the top-players ranking between type 1 and type 2 on each click.
 */
package com.brilalia.facts.football;

import android.view.View;

final class ToggleTypeClickListener implements View.OnClickListener {
	private TopPlayersFragment fragment;

	ToggleTypeClickListener(TopPlayersFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// currentType % 2 + 1 maps 1 to 2 and 2 to 1.
		fragment.currentType = fragment.currentType % 2 + 1;
		fragment.selectType(fragment.currentType);
	}
}
