/*
 * Runnable whose run does nothing; the constructor argument is discarded.
 */
package com.welvovex.game;

final class NoOpRunnable implements Runnable {

	NoOpRunnable(GameActivity c3xocdiaLangquatActivity) {
	}

	@Override
	public final void run() {
		// do nothing
	}
}
