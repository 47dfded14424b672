/*
 * Clears the extend view's highlighted numbers and its zero selection, then redraws it.
 */
package com.brilalia.game.roulette;

final class ClearRunnable implements Runnable {

	/**
	 * view mo rong
	 */
	private ExtendView view;

	ClearRunnable(final ExtendView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		view.highlightedNumbers.clear();
		view.zeroSelected = false;
		view.invalidate();
	}
}
