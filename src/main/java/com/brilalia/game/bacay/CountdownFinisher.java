/*
 * Posted once the deadline has passed: hides the countdown text, then sends a ping through the
 * shared game client.
 */
package com.brilalia.game.bacay;

import android.view.View;

import com.brilalia.handler.GameClient;

final class CountdownFinisher implements Runnable {
	private CountdownTimer timer;

	CountdownFinisher(CountdownTimer timer) {
		this.timer = timer;
	}

	@Override
	public void run() {
		timer.table.countdownText.setVisibility(View.INVISIBLE);
		GameClient.getInstance().sendPing();
	}
}
