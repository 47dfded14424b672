/*
 * Hands every click to OwnSeatController.sendPass for the controller given at construction; which
 * view was clicked does not matter.
 */
package com.brilalia.game.chan;

import android.view.View;

/**
 * Passes the turn (dưới, sends "np").
 */
final class ArrangeClickListener implements android.view.View.OnClickListener {
	private OwnSeatController round;

	ArrangeClickListener(OwnSeatController ownseatcontroller) {
		round = ownseatcontroller;
	}
	public final void onClick(View view) {
		OwnSeatController.sendPass(round);
	}
}
