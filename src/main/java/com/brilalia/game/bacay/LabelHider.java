/*
 * Hides one result label and keeps its space in the layout; the table argument is not stored.
 */
package com.brilalia.game.bacay;

import android.view.View;
import android.widget.TextView;

final class LabelHider implements Runnable {
	private TextView label;

	LabelHider(PlayingTableBacay table, TextView resultMark) {
		this.label = resultMark;
	}

	@Override
	public void run() {
		label.setVisibility(View.INVISIBLE);
	}
}
