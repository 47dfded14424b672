/*
 * Click listener whose onClick does nothing, so the view stays clickable but has no effect.
 */
package com.brilalia.game.chan;

import android.view.View;

final class NoOpClick implements View.OnClickListener {

	NoOpClick(final PlayerSeat parent) {
		super();
	}

	//
	// implementation of View.OnClickListener
	//

	@Override
	public final void onClick(View v) {

	}
}
