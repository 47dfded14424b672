/*
 * Runs when the round-end dialog closes. It removes every seat's card, selected and chip views
 * from the root layout and empties those lists, then prepares the next round and hides the local
 * player's five action buttons.
 */
package com.brilalia.game.chan;

import android.content.DialogInterface;
import android.view.View;

final class DialogDismissListener implements DialogInterface.OnDismissListener {

	private ShowDialogTask task;

	DialogDismissListener(ShowDialogTask task) {
		this.task = task;
	}

	@Override
	public final void onDismiss(final DialogInterface dialog) {
		// Views are removed before the lists are cleared; clearing first would leave the card
		// views attached to rootLayout with no list still holding them.
		for (final PlayerSeat seat : this.task.table.table.seats) {

			for (Card s : seat.cards)
				this.task.table.table.rootLayout.removeView(s);
			
			for (Card s : seat.selected)
				this.task.table.table.rootLayout.removeView(s);
			
			for (Card s : seat.chips)
				this.task.table.table.rootLayout.removeView(s);

			seat.cards.clear();
			seat.selected.clear();
			seat.chips.clear();
		}
		
		// The host is readied again; otherwise the ready button is shown and the countdown
		// starts.
		if (this.task.table.table.myPlayer.enabled) {
			this.task.table.table.myPlayer.getStackAnchor();
		} else {
			this.task.table.table.readyButton.setVisibility(View.VISIBLE);
			this.task.table.table.startCountdown();
		}
		
		//hide buttons
		this.task.table.table.myPlayer.hideButton.setVisibility(View.GONE);
		this.task.table.table.myPlayer.drawButton.setVisibility(View.GONE);
		this.task.table.table.myPlayer.playButton.setVisibility(View.GONE);
		this.task.table.table.myPlayer.chaseButton.setVisibility(View.GONE);
		this.task.table.table.myPlayer.foldButton.setVisibility(View.GONE);
	}

}
