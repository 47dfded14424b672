package com.brilalia.game.binh;

import android.view.View;

import com.brilalia.handler.GameClient;

final class CancelTimerClickListener implements View.OnClickListener {
	private PlayingTableBinh table;

	CancelTimerClickListener(PlayingTableBinh table) {
		this.table = table;
	}

	@Override
	public final void onClick(View view) {
		GameClient.getInstance().sendPing();
		// The pending callback is removed before the timer is cancelled, so it cannot fire late.
		if (this.table.countdownRunnable != null) {
			this.table.countdownView
					.removeCallbacks(this.table.countdownRunnable);
		}
		PlayingTableBinh table = this.table;
		// The timer is cancelled only while it is marked running and not null; its fields are then
		// reset.
		if ((this.table.timerRunning) && (this.table.countdownTimer != null)) {
			this.table.countdownTimer.cancel();
			this.table.countdownTimer = null;
			this.table.timerRunning = false;
		}
	}
}
