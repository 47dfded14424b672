/*
 * Turns each animated value into the loading bar's width, scaling 0..1 to 0..200 height-scaled
 * units; for example, 0.7 gives scaleHeight(140).
 */
package com.brilalia.ui.dialogs;

import android.animation.ValueAnimator;

import com.welvovex.ui.langquat.BaseGameActivity;

final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	private LoadingDialog dialog;

	ProgressUpdateListener(LoadingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		int v = (int) ((Float) animation.getAnimatedValue() * 200);

		dialog.barLayoutParams.width = BaseGameActivity.scaleHeight(v);
		dialog.progressBar.setLayoutParams(dialog.barLayoutParams);
		dialog.progressBar.invalidate();
	}
}
