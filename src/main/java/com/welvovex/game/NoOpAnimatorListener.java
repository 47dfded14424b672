package com.welvovex.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Animation listener with empty callbacks, for when no reaction is needed.
 */
final class NoOpAnimatorListener extends AnimatorListenerAdapter {

	NoOpAnimatorListener(FlyInAnimationTask flyInAnimationTask) {
	}

	@Override
	public final void onAnimationCancel(Animator animation) {
		
	}

	@Override
	public final void onAnimationStart(Animator paramAnimator) {
		
	}

	@Override
	public final void onAnimationEnd(Animator paramAnimator) {
		
	}

	
}
