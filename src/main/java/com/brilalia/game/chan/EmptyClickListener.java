/*
 * A click listener whose onClick does nothing.
 */
package com.brilalia.game.chan;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
	EmptyClickListener(PlayingTableChan playingtable) {
	}
	public final void onClick(View v) {
	}
}
