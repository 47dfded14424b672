/*
 * CountDownTimer base that keeps the MessageDialog in a package-visible field, so subclasses can
 * update or dismiss it as the timer runs.
 */
package com.brilalia.game.chan;

import android.os.CountDownTimer;

import com.brilalia.ui.dialogs.MessageDialog;

abstract class DialogCountdownBase extends CountDownTimer {

	MessageDialog dialog;

	public DialogCountdownBase(PlayerSeat playerSeat, long millisInFuture,
			long countDownInterval, MessageDialog messageDialog) {
		super(millisInFuture, countDownInterval);
		dialog = messageDialog;
	}

}
