/*
 * Shows the remaining countdown in whole seconds on the table's countdown text.
 */
package com.brilalia.game.bacay;

final class CountdownTextUpdater implements Runnable {
	private CountdownTimer timer;
	private final long remainingMillis;

	CountdownTextUpdater(CountdownTimer timer, long remainingMillis) {
		this.timer = timer;
		this.remainingMillis = remainingMillis;
	}

	@Override
	public void run() {
		// The cast applies before the division, which truncates: 14950 ms shows 14 and 999 ms
		// shows 0.
		timer.table.countdownText.setText(String.valueOf((int) remainingMillis
				/ 1000));
	}
}
