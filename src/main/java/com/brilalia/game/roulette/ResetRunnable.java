/*
 * Hides the extend view's total and redraws it.
 */
package com.brilalia.game.roulette;

final class ResetRunnable implements Runnable {

	/**
	 * chua extendview
	 */
	private ExtendView view;

	ResetRunnable(final ExtendView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		view.showTotal = false;
		view.invalidate();
	}
}
