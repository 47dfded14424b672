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
		if (PlayingTableBinh.access$4300(this.table) != null) {
			this.table.countdownView
					.removeCallbacks(PlayingTableBinh.access$4300(this.table));
		}
		PlayingTableBinh table = this.table;
		// The timer is cancelled only while it is marked running and not null; its fields are then
		// reset through the accessors.
		if ((this.table.timerRunning) && (this.table.countdownTimer != null)) {
			this.table.countdownTimer.cancel();
			PlayingTableBinh.access$3600(this.table, null);
			PlayingTableBinh.access$3800(this.table, false);
		}
	}
}
