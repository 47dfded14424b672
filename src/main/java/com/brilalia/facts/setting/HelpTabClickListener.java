/*
 * Maps a click on btn1, btn2 or btn3 of the help page to showHelpPage(1), (2) or (3). Clicks from
 * views with any other id are ignored.
 */
package com.brilalia.facts.setting;

import android.view.View;
import android.view.View.OnClickListener;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class HelpTabClickListener implements OnClickListener {
	
	private HelpFragment helpFragment;
	
	HelpTabClickListener(HelpFragment helpFragment) {
		this.helpFragment = helpFragment;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.btn1) this.helpFragment.showHelpPage(1);
		else if (v.getId() == R.id.btn2) this.helpFragment.showHelpPage(2);
		else if (v.getId() == R.id.btn3) this.helpFragment.showHelpPage(3);
	}
	
}
