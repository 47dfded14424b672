/*
 * Animates a spin off the UI thread. Each loop step turns the wheel matrix by one slot, pulls the
 * ball inward and asks the view to redraw. When the loop is done, it reports the spin step to
 * GameManager.
 */
package com.brilalia.game.roulette;

import android.os.AsyncTask;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameManager;

/**
 * Hieu ung xoay banh xe va bong
 */
final class SpinTask extends AsyncTask {
	private final int radius;

	private final int steps;

	private Wheel wheel;

	SpinTask(final Wheel wheel, final int steps, final int radius) {
		this.wheel = wheel;
		this.steps = steps;
		this.radius = radius;
	}

	private Void spin() {
		// Runs steps + 74 times, sleeping 50 ms for the first 60 steps, 100 ms up to step 73 and
		// 150 ms after that; steps = 7 gives 81 steps and about 5.45 s of sleep.
		for (int i = 0; i < steps + 74; ++i) {
			if (i < steps + 74) {
				try {
					if (i < 60) {
						Thread.sleep(50);
					}
					if (i >= 60 && i < 74) {
						Thread.sleep(100);
					}
					if (i >= 74) {
						Thread.sleep(150);
					}
					wheel.wheelMatrix.preRotate(-9.7297297f,
							wheel.wheelBitmap.getWidth() / 2,
							wheel.wheelBitmap.getHeight() / 2);
					// From step 16, and again from step 26, the radius shrinks by 2 scaled units
					// per step while it stays above half the starting radius plus 10.
					if (i > 15) {
						GameManager.getInstance();
						if (wheel.radius > radius
								/ 2
								+ BaseGameActivity
										.scaleHeight((int) (10.0F))) {
							GameManager.getInstance();
							wheel.radius -=
									BaseGameActivity
											.scaleHeight((int) (2.0F));
						}
					}
					if (i > 25) {
						GameManager.getInstance();
						if (wheel.radius > radius
								/ 2
								+ BaseGameActivity
										.scaleHeight((int) (10.0F))) {
							GameManager.getInstance();
							wheel.radius -= BaseGameActivity
									.scaleHeight((int) (2.0F));
						}
					}
					wheel.ballPos.x = (float) (wheel.radius * Math
							.cos(0.0F)) + wheel.center.x
							- BaseGameActivity.scaleHeight((int) (6.0F))
							/ 2;
					wheel.ballPos.y = (float) (wheel.radius * Math
							.sin(0.0F)) + wheel.center.y;
				} catch (final Exception ex) {
					ex.printStackTrace();
				}
				wheel.finished = true;
				wheel.postInvalidate();
			}
		}
		return null;

	}

	@Override
	protected final Object doInBackground(final Object... arg0) {
		return spin();
	}

	@Override
	protected final void onPostExecute(final Object result) {
		wheel.finished = true;
		GameManager.sendFreeRoulette(wheel.roulette.spinStep);
	}
}
