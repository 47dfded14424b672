package com.brilalia.game.chan;

import android.view.View;

/**
 * Leaves the seat of the given controller.
 */
final class LeaveClickListener implements android.view.View.OnClickListener {
	private OwnSeatController round;
	LeaveClickListener(OwnSeatController ownseatcontroller) {
		round = ownseatcontroller;
	}
	public final void onClick(View view) {
		OwnSeatController.leaveSeat(round);
	}
}
