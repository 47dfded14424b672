package com.brilalia.game.chan;

import android.view.View;

/**
 * Plays the selected card of the given controller (đánh, sends "dc").
 */
final class LeaveClickListener implements android.view.View.OnClickListener {
	private OwnSeatController round;
	LeaveClickListener(OwnSeatController ownseatcontroller) {
		round = ownseatcontroller;
	}
	public final void onClick(View view) {
		OwnSeatController.playSelectedCard(round);
	}
}
