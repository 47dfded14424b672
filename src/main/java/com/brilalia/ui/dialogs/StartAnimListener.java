/*
 * Chains the loading animation: when the animator it listens to ends, it starts the dialog's
 * secondStageAnimator, which must already be set by then.
 */
package com.brilalia.ui.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class StartAnimListener extends AnimatorListenerAdapter
{
	private LoadingDialog dialog;

	StartAnimListener(LoadingDialog loadingDialog)
	{
		super();
		dialog = loadingDialog;
	}

	@Override
	public final void onAnimationEnd(Animator animator) { dialog.secondStageAnimator.start(); }
}
