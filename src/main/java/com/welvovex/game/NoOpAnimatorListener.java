/*
 * Animator listener that overrides nothing and ignores the task passed in.
 */
package com.welvovex.game;

import android.animation.AnimatorListenerAdapter;

final class NoOpAnimatorListener extends AnimatorListenerAdapter {

	NoOpAnimatorListener(FlyInAnimationTask flyInAnimationTask) {
	}
}
