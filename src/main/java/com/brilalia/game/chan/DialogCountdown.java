package com.brilalia.game.chan;

import com.brilalia.ui.dialogs.MessageDialog;

/**
 * Counts down inside a message dialog and dismisses it when time runs out.
 */
final class DialogCountdown extends DialogCountdownBase {

	/**
	 * The duration and interval arguments are ignored; the countdown always
	 * runs 5000 ms with 500 ms ticks.
	 */
	DialogCountdown(final PlayerSeat playerSeat, final PlayerSeat seat,
			final long duration, final long refreshInterval,
			final MessageDialog messageDialog) {
		super(playerSeat, 5000, 500, messageDialog);
	}

	@Override
	public final void onFinish() {
		// The dialog may already be gone by the time the timer ends.
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@Override
	public final void onTick(final long millisUnFinished) {
		dialog.setCountdown((int) (millisUnFinished / 1000));
	}

}
