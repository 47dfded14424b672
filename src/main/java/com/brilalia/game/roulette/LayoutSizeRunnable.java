/*
 * Copies the child layout's size onto the extend view and the result layout, then sets the top
 * controls' left margin to 255 scaled units.
 */
package com.brilalia.game.roulette;

import android.widget.RelativeLayout;

final class LayoutSizeRunnable implements Runnable {
	private GameRoulette roulette;

	LayoutSizeRunnable(final GameRoulette roulette) {
		this.roulette = roulette;
	}

	/**
	 * Runs as a Runnable so it can be posted after layout, because getWidth and getHeight return 0
	 * before a view is laid out.
	 */
	@Override
	public final void run() {
		((RelativeLayout.LayoutParams) roulette.extendView.getLayoutParams()).width =
				roulette.childLayout.getWidth();
		((RelativeLayout.LayoutParams) roulette.extendView.getLayoutParams()).height =
				roulette.childLayout
						.getHeight();
		((RelativeLayout.LayoutParams) roulette.resultLayout.getLayoutParams()).width =
				roulette.childLayout
						.getWidth();
		((RelativeLayout.LayoutParams) roulette.resultLayout.getLayoutParams()).height =
				roulette.childLayout
						.getHeight();
		((RelativeLayout.LayoutParams) roulette.controlTop.getLayoutParams()).leftMargin =
				GameRoulette.scaleHeight((int) 255.0F);
	}
}
