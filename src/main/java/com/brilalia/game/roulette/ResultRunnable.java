/*
 * Shows the outcome of a spin: it scrolls to the end, dims the extend view to 20% opacity, then
 * adds a win or lose banner and plays the matching sound. Only a positive outcome counts as a win,
 * so zero or a negative value shows the lose banner. Every view goes into resultLayout. The win
 * star field and the floating text are also kept in roulette fields, so ResetRoundRunnable can
 * remove them and restore full opacity.
 */
package com.brilalia.game.roulette;

import android.widget.ImageView;

import com.welvovex.font.StarField;
import com.welvovex.game.FloatingTextView;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.nineoldandroids.view.ViewHelper;
import com.zenvevan.LQ;
import com.zenvevan.GameType;
import com.brilalia.util.SoundPlayer;

import danhbaitienlen.choibai3c.bigkool2015.R;

/**
 * Hieu ung ket qua thang thua
 */
final class ResultRunnable implements Runnable {

	private final int outcome;

	private GameRoulette roulette;
	
	ResultRunnable(final GameRoulette roulette, final int outcome) {
		this.roulette = roulette;
		this.outcome = outcome;
	}

	@Override
	public final void run() {
		roulette.scrollToEnd();
		ViewHelper.setAlpha(roulette.extendView, .2f);

		int[] loc = new int[2];
		// The anchor point is the name panel's right edge horizontally and half the screen height
		// vertically.
		loc[0] = roulette.nameLayout.getLeft()+roulette.nameLayout.getWidth(); // canh giua x
		loc[1] = GameRoulette.displayMetrics.heightPixels/2; // canh giua y
		if (outcome > 0) {
			roulette.session = new StarField(roulette);
			roulette.session.setDelay(1500);
			roulette.resultLayout.addView(roulette.session,
					BaseGameActivity.scaleHeight(328),
					BaseGameActivity.scaleHeight(328));
			// Shifting left by 246 of the 328 units puts three quarters of the star field left of
			// the anchor; shifting up by 164 centers it vertically.
			ViewHelper.setX(roulette.session, loc[0]
					- BaseGameActivity.scaleHeight((int) 246.0F));
			ViewHelper.setY(roulette.session, loc[1]
					- BaseGameActivity.scaleHeight((int) 164.0F));

			// hieu ung thang
			if (LQ.serverType == GameType.c3lao) {
				final ImageView image = new ImageView(roulette);
				image.setImageResource(R.drawable.thang_rl_lao);
				roulette.resultLayout.addView(image,
						GameRoulette.scaleHeight(248),
						GameRoulette.scaleHeight(82));
				// Moving left by 186 of the 248-unit width puts three quarters of this banner left
				// of the anchor, matching the star field, and subtracting half of 82 centers it
				// vertically.
				ViewHelper.setX(image, loc[0]
						- GameRoulette.scaleHeight(186));
				ViewHelper.setY(image, loc[1]
						- GameRoulette.scaleHeight(82) / 2);

			} else {
				roulette.gameSession = new FloatingTextView(roulette,
						roulette.uiHelper,
						"r",
						(roulette.getString(R.string.c3_roulette_txt_win)),
						2);

				roulette.gameSession.setScale(3.0F);
				roulette.resultLayout
						.addView(roulette.gameSession,
								GameRoulette.scaleHeight(248),
								GameRoulette.scaleHeight(82));
				ViewHelper
						.setX(roulette.gameSession, loc[0]
								- GameRoulette.scaleHeight(186));
				ViewHelper.setY(roulette.gameSession,
						loc[1] - GameRoulette.scaleHeight(82) / 2);

			}

			// am thanh thang
			SoundPlayer.playWin(roulette, 1);
		} else {
			if (LQ.serverType == GameType.c3lao) {
				final ImageView image = new ImageView(roulette);
				image.setImageResource(R.drawable.thua_rl_lao);
				roulette.resultLayout.addView(image,
						GameRoulette.scaleHeight(248),
						GameRoulette.scaleHeight(82));
				ViewHelper.setX(image, loc[0]
						- GameRoulette.scaleHeight(186));
				ViewHelper.setY(image, loc[1]
						- GameRoulette.scaleHeight(82) / 2);
			} else {
				roulette.gameSession = new FloatingTextView(roulette,
						roulette.uiHelper,
						"w",
						(roulette.getString(R.string.c3_roulette_txt_lose)),
						3);

				roulette.gameSession.setScale(3.0F);
				roulette.resultLayout
						.addView(roulette.gameSession,
								GameRoulette.scaleHeight(248),
								GameRoulette.scaleHeight(82));
				ViewHelper
						.setX(roulette.gameSession, loc[0]
								- GameRoulette.scaleHeight(186));
				ViewHelper.setY(roulette.gameSession,
						loc[1] - GameRoulette.scaleHeight(82) / 2);
			}
			SoundPlayer.playLose(roulette, 0);

		}

	}
}
