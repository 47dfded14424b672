package com.brilalia.game.chan;

import android.os.CountDownTimer;
import android.view.View;

import danhbaitienlen.choibai3c.bigkool2015.R;

/**
 * One-shot timer that hides the hint and bet background together.
 */
final class HideViewsTimer extends CountDownTimer {

	private PlayerSeat table;

	/**
	 * The time and interval arguments are ignored; the timer always fires
	 * once after 6000 ms.
	 */
	HideViewsTimer(PlayerSeat table, long time, long interval) {
		// Same duration and interval, so only onFinish does any work.
		super(6000, 6000);
		this.table = table;
	}

	@Override
	public final void onFinish() {
		table.table.findViewById(R.id.xuongu_p1).setVisibility(View.GONE);
		table.table.findViewById(R.id.bg_cuocu).setVisibility(View.GONE);
	}

	@Override
	public final void onTick(long arg0) {

	}

}
