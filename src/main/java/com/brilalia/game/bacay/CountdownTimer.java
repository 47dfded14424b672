/*
 * Ticks every 100 ms on a handler until a wall-clock deadline in milliseconds. Each tick posts a
 * text update, and a finisher once the deadline passes.
 */
package com.brilalia.game.bacay;

import android.os.Handler;

final class CountdownTimer implements Runnable {

	final PlayingTableBacay table;
	private long deadline;
	private Handler handler;
	private boolean running;

	public CountdownTimer(PlayingTableBacay table, long deadline,
			Handler handler) {
		this.table = table;
		this.deadline = deadline;
		this.handler = handler;

		this.running = true;
	}

	public void cancel() {
		running = false;
		handler.post(new CountdownHider(this));
	}

	@Override
	public void run() {
		long timeLeft = deadline - System.currentTimeMillis();

		// A tick past the deadline posts the finisher and schedules no further tick.
		if (timeLeft < 0) {
			handler.post(new CountdownFinisher(this));

		} else {
			handler.post(new CountdownTextUpdater(this, timeLeft));
			// A tick already queued when cancel runs still executes once and posts one more text
			// update, but it schedules no more.
			if (running) {
				handler.postDelayed(this, 100);
			}
		}
	}
}
