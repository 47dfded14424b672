/*
 * Places the name panel three quarters of the way across the wheel, less 10 scaled units: a
 * 400-pixel wheel gives a left margin of 300 minus scaleHeight(10).
 */
package com.brilalia.game.roulette;

import android.widget.RelativeLayout;

final class LeftMarginRunnable implements Runnable {
	private GameRoulette roulette;

	LeftMarginRunnable(final GameRoulette roulette) {
		this.roulette = roulette;
	}

	@Override
	public final void run() {
		((RelativeLayout.LayoutParams) roulette.nameLayout.getLayoutParams()).leftMargin =
				roulette.wheel.getWidth()
						- roulette.wheel.getWidth() / 4
						- GameRoulette
								.scaleHeight((int) 10.0F);
	}
}
