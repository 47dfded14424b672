/*
 * Test helper that finds a game's icon in the home grid by its label. Each listGame child is a
 * column with two slots, and within a column slot 1 is checked before slot 2.
 */
package com.welvovex.ui.fun52;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import danhbaitienlen.choibai3c.bigkool2015.R;

/** The home screen's game grid, as the user finds a game in it. */
final class Fun52 {

	private Fun52() {
	}

	/** The home grid's icon whose label is this text. */
	static View gameIcon(HomeOption52Fun home, String label) {
		ViewGroup grid = (ViewGroup) home.findViewById(R.id.listGame);
		for (int i = 0; i < grid.getChildCount(); i++) {
			View column = grid.getChildAt(i);
			if (label.equals(((TextView) column.findViewById(R.id.tv_1)).getText().toString())) {
				return column.findViewById(R.id.img_1);
			}
			if (label.equals(((TextView) column.findViewById(R.id.tv_2)).getText().toString())) {
				return column.findViewById(R.id.img_2);
			}
		}
		// Throws instead of returning null, so a missing game fails the test where it is looked
		// up.
		throw new AssertionError("no game icon " + label);
	}
}
