/*
 * Hands every click to OwnSeatController.sendDraw for the controller given at construction,
 * whatever view was clicked.
 */
package com.brilalia.game.chan;

import android.view.View;

/**
 * Draws a card (bốc, sends "bc").
 */
final class ResetClickListener implements android.view.View.OnClickListener {
	private OwnSeatController round;

	ResetClickListener(OwnSeatController ownseatcontroller) {
		round = ownseatcontroller;
	}
	public final void onClick(View view) {
		OwnSeatController.sendDraw(round);
	}
}
