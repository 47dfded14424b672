/*
 * Posted by the timer's cancel to hide the countdown text on the handler's thread.
 */
package com.brilalia.game.bacay;

import android.view.View;

final class CountdownHider implements Runnable {
	private CountdownTimer timer;

	CountdownHider(CountdownTimer timer) {
		this.timer = timer;
	}

	@Override
	public void run() {
		timer.table.countdownText.setVisibility(View.INVISIBLE);
	}
}
